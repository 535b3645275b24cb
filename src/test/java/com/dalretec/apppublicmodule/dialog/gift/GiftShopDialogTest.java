/*
 * Drives a GiftShopDialog shown on a plain activity, with a cached sender profile, a receiver, and
 * a listener that collects every sent message. Tests list and select a gift through showGifts and
 * onGiftSelected, set the count through onResult, and seed the cached wallet. Then they click the
 * dialog's own buttons and check the toasts, the count dialog, the sent messages and the gold
 * left. The cost checked is count times price, taken from the cached gold only when the gift
 * actually goes out.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The gift shop's checks before a gift goes out: a chosen gift for the count, and enough gold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftShopDialogTest {

    private AppCompatActivity host;
    private GiftShopDialog dialog;
    /**
     * Filled by onSendGiftMsg; stays empty when the dialog refuses to send.
     */
    private final List<GiftChatMsg> sent = new ArrayList<>();

    @Before
    public void setUp() {
        server.AppDriver.openClicks();
        AppContext.init(RuntimeEnvironment.getApplication());
        DensityUtil.init(RuntimeEnvironment.getApplication());
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        UserProfile me = new UserProfile();
        me.userId = "me";
        me.nickName = "我";
        ModelRepository.cacheProfile(me);
        MsgUserInfo receiver = new MsgUserInfo();
        receiver.userId = "peer";
        receiver.nickname = "对方";
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new GiftShopDialog().setReceiver(receiver).setCallback(new GiftDialogListener() {
            @Override
            public int getSpend() {
                return 0;
            }

            @Override
            public void onSendGiftMsg(GiftChatMsg msg) {
                sent.add(msg);
            }

            @Override
            public void onGiftDismiss(GiftChatMsg msg) {
            }
        });
        // The dialog fragment is committed on the main looper; idle() runs the transaction so
        // getDialog() works in click().
        dialog.showDialog(host.getSupportFragmentManager(), null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Gift gift(String id, String animType, int price) {
        Gift gift = new Gift();
        gift.id = id;
        gift.name = "玫瑰";
        gift.price = price;
        gift.animType = animType;
        // type and kesong are the same for every test gift; only id, animType and price vary.
        gift.type = "1";
        gift.kesong = "1";
        return gift;
    }

    private void select(Gift gift) {
        GiftCategory category = new GiftCategory();
        category.categoryName = "热门";
        category.giftList = new ArrayList<>(Collections.singletonList(gift));
        // The gift is listed in a single category first and selected afterwards, so the selection
        // refers to a gift the dialog shows.
        dialog.showGifts(Collections.singletonList(category));
        dialog.onGiftSelected(gift, 0, 0);
    }

    private void click(int id) {
        // Clicks go through the dialog's real views, so a wrong id fails on a null view.
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    private void wallet(int gold) {
        WalletInfo wallet = new WalletInfo();
        wallet.gold = gold;
        // The balance is stored through ChargeApi and the looper is idled so anything the save
        // posts has run before the next click.
        ChargeApi.saveWalletInfo(wallet);
        idle();
    }

    /**
     * The count dialog is looked for among the host's fragments, where it appears once it is
     * opened.
     */
    private boolean numDialogShown() {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GiftShopNumDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void countNeedsAChosenGiftThatTakesACount() {
        // No gift is selected yet, so tapping the count button only raises a toast asking for a
        // gift first.
        click(R.id.btn_num);
        assertTrue(ShadowToast.showedToast("请先选择礼物"));

        // A gift whose animType is cool does not take a count: a toast is shown and the count
        // dialog stays closed.
        select(gift("g1", "cool", 20));
        click(R.id.btn_num);
        assertTrue(ShadowToast.showedToast("当前礼物暂不支持设置数量"));
        assertTrue(!numDialogShown());

        // A multi gift opens GiftShopNumDialog.
        select(gift("g2", "multi", 20));
        click(R.id.btn_num);
        assertTrue(numDialogShown());
    }

    @Test
    public void giftIsNotSentWhenGoldDoesNotCoverCountTimesPrice() {
        select(gift("g2", "multi", 20));
        // A result with request code 2 and data 10 sets the count to 10, which the next test
        // confirms through the sent message's number; 10 × 20 = 200 gold is needed.
        dialog.onResult(2, new Intent().putExtra("data", 10));
        // One gold short of the 200 needed, so the send is refused.
        wallet(199);

        click(R.id.btn_send);

        assertTrue(sent.isEmpty());
        // Nothing is deducted when the send is refused.
        assertEquals(199, ChargeApi.getCachedWalletInfo().gold);
    }

    @Test
    public void giftGoesOutAndItsCostIsTakenFromTheBalance() {
        select(gift("g2", "multi", 20));
        dialog.onResult(2, new Intent().putExtra("data", 10));
        // 300 gold covers 10 × 20 = 200, leaving 100 after the send.
        wallet(300);

        click(R.id.btn_send);

        assertEquals(1, sent.size());
        GiftChatMsg msg = sent.get(0);
        assertEquals(10, msg.number);
        assertEquals("g2", msg.gift.id);
        // to holds only the receiver's id, and a plain gift carries no reward.
        assertEquals(Collections.singletonList("peer"), msg.to);
        assertNull(msg.reward);
        assertEquals(100, ChargeApi.getCachedWalletInfo().gold);
    }

    @Test
    public void otherAmountLeftEmptyKeepsTheCountPicked() {
        select(gift("g2", "multi", 20));
        // data −1 leaves the count at 1, so one gift at 20 gold is taken: 300 − 20 = 280.
        dialog.onResult(2, new Intent().putExtra("data", -1));
        wallet(300);

        click(R.id.btn_send);

        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).number);
        assertEquals(280, ChargeApi.getCachedWalletInfo().gold);
    }
}
