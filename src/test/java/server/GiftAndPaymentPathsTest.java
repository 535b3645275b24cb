/*
 * Drives the gift and recharge screens under Robolectric through an AppDriver that logs in, opens
 * activities, waits for started intents and reads the server's coin balance. Each test logs in,
 * reaches a screen by clicks or synthetic touches, and then checks toasts, the texts of later
 * screens and driver.serverGold(). The helpers find views by exact text: find searches the view
 * tree, row climbs from that text to its RecyclerView row, and tap sends a down/up pair to the
 * row's centre. A new driver is made before each test and stopped after it.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.apppublicmodule.FastChargeActivity;
import com.dalretec.apppublicmodule.VipRechargeActivity;
import com.dalretec.apppublicmodule.dialog.gift.GiftShopDialog;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.modellib.api.ModelRepository;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Gifts and payments through the app's screens against the replacement backend; nothing gets paid. */
@RunWith(RobolectricTestRunner.class)
public class GiftAndPaymentPathsTest {

    /**
     * Made anew in setUp and stopped in tearDown; every helper and test goes through it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** A profile's 送礼: the gift shop over the profile, with the catalogue and balance loaded. */
    private Dialog openGiftShop(String userId) throws Exception {
        // The profile is opened for the given user id through its extra, and its gift button then
        // adds the shop as a fragment of that activity.
        Activity profile = driver.open(new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, userId));
        profile.findViewById(R.id.btn_gift).performClick();
        driver.settle();
        // The first GiftShopDialog among the profile's fragments gives the Dialog whose window
        // holds the catalogue rows; with none, the AssertionError names the missing shop.
        for (Fragment f : ((FragmentActivity) profile).getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftShopDialog) return ((DialogFragment) f).getDialog();
        }
        throw new AssertionError("no gift shop");
    }

    /** The list row (of a RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        // The TextView whose whole text equals the label is the start; the loop climbs parents
        // until it reaches the view sitting directly in a RecyclerView, which is the row.
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            ViewParent parent = view.getParent();
            // A parent that is not a View ends the climb with null, so text outside any list fails
            // the assertion instead of returning something that is not a row.
            view = parent instanceof View ? (View) parent : null;
        }
        assertNotNull("no row with " + text, view);
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first, parent before children, and the first exact full-text match wins; text that
        // only contains the label does not match, and null comes back when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap on a list row (the lists that take touches, not clicks). */
    private void tap(View row) throws Exception {
        RecyclerView list = (RecyclerView) row.getParent();
        // The row's left and top are in its parent's coordinates, so this centre is already in the
        // list's frame, which dispatchTouchEvent on the list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 20 ms later at the same point, with no move between, make a tap for
        // lists that read touches.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle();
    }

    /** The first view under root that takes clicks (a banner's page). */
    private static View clickable(View root) {
        // The root is checked before its children, so the outermost view with a click listener
        // wins; null when no view has one.
        if (root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(Activity activity) {
        // Tests check membership in this list, so each string must match a shown text exactly.
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The mine tab's coin row opens the charge screen with the server's products. */
    private Activity openChargeScreen() throws Exception {
        // The intent goes straight to ChargeCoinActivity, without passing through the mine tab.
        return driver.open(new Intent(RuntimeEnvironment.getApplication(), ChargeCoinActivity.class));
    }

    /** Pays with the chosen way on the pay screen; returns it. */
    private Activity payWith(Intent payScreen, String way, String price) throws Exception {
        Activity select = driver.open(payScreen);
        // The way row is touched, then the confirm button is found by its full text, "确认支付 " plus
        // the price: "确认支付 ¥6" for a ¥6 order.
        tap(row(select.getWindow().getDecorView(), way));
        find(select.getWindow().getDecorView(), "确认支付 " + price).performClick();
        driver.settle();
        // The pay screen is returned so a caller can still read its texts.
        return select;
    }

    @Test
    public void giftSentFromAProfileIsBookedOnTheServer() throws Exception {
        // The recharge tests keep this account at 800 coins, so the 790 checked below is the
        // balance after one 玫瑰 costing 10.
        driver.login("13800000003", "tom1234");
        Dialog shop = openGiftShop("100001");

        row(shop.getWindow().getDecorView(), "玫瑰").performClick();
        shop.findViewById(R.id.btn_send).performClick();
        driver.settle();

        // serverGold reads the server's balance, not the shop's display, so this checks that the
        // gift was booked.
        assertEquals(790, driver.serverGold());
        Activity lily = driver.open(new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, "100001"));
        // The recipient's profile lists a received gift as "name X count".
        assertTrue(texts(lily).contains("玫瑰 X 1"));
    }

    @Test
    public void tooFewCoinsForAGiftOpenQuickChargeWithItsProducts() throws Exception {
        driver.login("13800000004", "mia1234");
        Dialog shop = openGiftShop("100001");

        row(shop.getWindow().getDecorView(), "跑车").performClick();
        shop.findViewById(R.id.btn_send).performClick();

        // No settle after the send: nextStarted waits up to 5000 ms for the quick-charge intent.
        Activity quick = driver.open(driver.nextStarted(FastChargeActivity.class, 5000));
        assertTrue(texts(quick).containsAll(java.util.Arrays.asList("60 金币", "¥6", "980 金币", "¥98")));
        // The 980-coin product is chosen by a touch; btn_pay passes it to the pay-way screen,
        // which names it "980金币" without a space.
        tap(row(quick.getWindow().getDecorView(), "980 金币"));
        quick.findViewById(R.id.btn_pay).performClick();
        Activity select = driver.open(driver.nextStarted(SelectChargeWayActivity.class, 3000));
        assertTrue(texts(select).contains("980金币"));
        // Choosing a product pays nothing, and the refused gift took nothing, so the balance is
        // still 200.
        assertEquals(200, driver.serverGold());
    }

    @Test
    public void giftTheServerRefusesIsNotBookedAndOpensQuickCharge() throws Exception {
        driver.login("13800000004", "mia1234");
        Dialog shop = openGiftShop("100001");
        // Meanwhile 10 of the 200 coins the shop shows go on a greeting.
        ModelRepository.fetchGiftInfo("100002").subscribe(g -> { }, e -> { });
        // A condition that is never true makes the wait run its full 1000 ms, giving the fetch
        // above time to reach the server before the gift is chosen.
        driver.waitFor(() -> false, 1000);

        row(shop.getWindow().getDecorView(), "棒棒糖").performClick();
        shop.findViewById(R.id.btn_num).performClick();
        driver.settle();
        // 10 from the count sheet: 200 coins, all the shop knows of.
        for (Fragment f : ((FragmentActivity) shop.getOwnerActivity()).getSupportFragmentManager().getFragments()) {
            // The shop is skipped; any other dialog fragment is the count sheet, whose "送10个" row
            // sets the count.
            if (!(f instanceof GiftShopDialog) && f instanceof DialogFragment) {
                row(((DialogFragment) f).getDialog().getWindow().getDecorView(), "送10个").performClick();
            }
        }
        driver.settle();
        // The shop still counts 200 coins and sends; the server, at 190 after the greeting,
        // refuses the 200-coin order.
        shop.findViewById(R.id.btn_send).performClick();

        assertNotNull(driver.nextStarted(FastChargeActivity.class, 5000));
        // 200 minus the greeting's 10.
        assertEquals(190, driver.serverGold());
        Activity lily = driver.open(new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, "100001"));
        assertTrue(texts(lily).stream().noneMatch(t -> t.startsWith("棒棒糖")));
    }

    @Test
    public void rechargeOrderThroughAlipayComesBackUnpaid() throws Exception {
        driver.login("13800000003", "tom1234");
        Activity charge = openChargeScreen();
        tap(row(charge.getWindow().getDecorView(), "60金币"));

        payWith(driver.nextStarted(SelectChargeWayActivity.class, 3000), "支付宝支付", "¥6");
        // The pay result arrives as a toast; any toast ends the wait, up to 5000 ms.
        driver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);

        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // 800 shows the cancelled order added no coins.
        assertEquals(800, driver.serverGold());
    }

    @Test
    public void rechargeOrderThroughWechatComesBackUnpaid() throws Exception {
        driver.login("13800000003", "tom1234");
        Activity charge = openChargeScreen();
        tap(row(charge.getWindow().getDecorView(), "60金币"));

        payWith(driver.nextStarted(SelectChargeWayActivity.class, 3000), "微信支付", "¥6");
        // This pay way starts WXPayEntryActivity; opening and settling it lets it attempt the
        // request.
        Activity wx = driver.open(driver.nextStarted(WXPayEntryActivity.class, 3000));
        driver.settle();

        // WeChat's SDK got the order's arguments (a missing one would have crashed the screen) and finds
        // no WeChat here: the request can't be sent, so the screen says so and closes; nothing was paid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertEquals(800, driver.serverGold());
    }

    @Test
    public void vipBannerOpensVipRechargeWhoseOrderStaysUnpaid() throws Exception {
        driver.login("13800000003", "tom1234");
        Activity charge = openChargeScreen();
        // The banner's first view with a click listener is its page, and clicking it starts
        // VipRechargeActivity.
        clickable(charge.findViewById(R.id.banner)).performClick();

        Activity vip = driver.open(driver.nextStarted(VipRechargeActivity.class, 3000));
        assertTrue(texts(vip).containsAll(java.util.Arrays.asList("月度会员", "¥30", "季度会员", "¥78")));
        // No plan is tapped, yet an order goes on: the confirm button below reads ¥30, the price
        // shown for 月度会员.
        vip.findViewById(R.id.btn_pay).performClick();

        Activity select = payWith(driver.nextStarted(SelectChargeWayActivity.class, 3000), "支付宝支付", "¥30");
        // The amount reads "支付金额：¥30", with a full-width colon.
        assertTrue(texts(select).contains("支付金额：¥30"));
        driver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(800, driver.serverGold());
    }
}
