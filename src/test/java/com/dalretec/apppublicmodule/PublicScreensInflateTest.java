/*
 * Opens each charge, VIP and gift screen and each dialog of the public module under Robolectric,
 * then checks that a key view exists or that the dialog is showing. setUp prepares the shared
 * environment through PublicTestEnv and builds a plain AppCompatActivity. Its fragment manager
 * hosts every BaseDialogFragment, and it serves as the context for the other dialogs. Activities
 * are started with the extras they read, built from the goods helper, so a screen that parses its
 * intent fails the test if the extra's shape changes.
 */
package com.dalretec.apppublicmodule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dalretec.apppublicmodule.dialog.gift.GiftAnimTestActivity;
import com.dalretec.apppublicmodule.dialog.gift.GiftNumInputDialog;
import com.dalretec.apppublicmodule.dialog.gift.GiftShopDialog;
import com.dalretec.apppublicmodule.dialog.gift.GiftShopNumDialog;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.apppublicmodule.widget.HintDialog;
import com.dalretec.modellib.data.model.GoodsInfo;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.VipRecharge;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** Each screen and dialog of the public module comes up with its layout and views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicScreensInflateTest {

    /**
     * Empty host activity; only its fragment manager and its context are used, by show() and by
     * the dialogs that are not fragments.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Must run before any activity is built, since the screens use the app context, screen
        // density and the local store while they start.
        PublicTestEnv.init();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Goods with a fixed title and price text; only the id varies between calls.
     */
    private static GoodsInfo goods(String id) {
        GoodsInfo info = new GoodsInfo();
        info.id = id;
        info.title = "100金币";
        info.priceText = "¥10";
        return info;
    }

    private void show(BaseDialogFragment dialog) {
        dialog.showDialog(host.getSupportFragmentManager(), null);
        // Showing a dialog fragment commits a transaction that runs on the main looper; idling
        // runs it, so getDialog() returns the created dialog instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void chargeScreens() {
        assertNotNull(Robolectric.buildActivity(ChargeCoinActivity.class).setup().get().findViewById(R.id.rcyclv_product));
        // SelectChargeWayActivity reads a Product under EXTRA_PRODUCT, converted here from the
        // goods entry.
        Intent way = new Intent().putExtra(SelectChargeWayActivity.EXTRA_PRODUCT, Product.fromProductInfo(goods("p1")));
        assertNotNull(Robolectric.buildActivity(SelectChargeWayActivity.class, way).setup().get().findViewById(R.id.rcyclv_way));
        // FastChargeActivity takes its goods list as a JSON string under data, so the list is
        // serialized with JsonUtils rather than put as objects.
        Intent fast = new Intent().putExtra("data", JsonUtils.toJson(Collections.singletonList(goods("p1"))));
        assertNotNull(Robolectric.buildActivity(FastChargeActivity.class, fast).setup().get().findViewById(R.id.rv_product));
        // No view is checked here; this step passes as long as the activity starts without
        // throwing.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
    }

    @Test
    public void vipScreen() {
        VipRecharge vip = new VipRecharge();
        // Colors are given as hex strings, and the product list is empty rather than null.
        vip.bgColor = "#FFFFFF";
        vip.strokeColor = "#E8436A";
        vip.textColor = "#E8436A";
        vip.products = new ArrayList<>();
        Intent intent = new Intent().putExtra("vipRecharge", vip);
        assertNotNull(Robolectric.buildActivity(VipRechargeActivity.class, intent).setup().get().findViewById(R.id.btn_pay));
    }

    @Test
    public void giftAnimationTestScreen() {
        GiftAnimTestActivity activity = Robolectric.buildActivity(GiftAnimTestActivity.class).setup().get();
        // Clicking the gift button queues its animation; idling the main looper lets it start
        // before the gift view is looked up.
        activity.findViewById(R.id.btn_520).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.v_gift));
    }

    @Test
    public void dialogs() {
        show(new FastChargeDialog().setProducts(Collections.singletonList(goods("p1"))));
        show(new GiftShopDialog());
        show(new GiftShopNumDialog());
        show(new GiftNumInputDialog());
        // AvCountDownDialog is shown through a static helper, not as a dialog fragment, so after
        // idling it is checked as the latest platform dialog; its two trailing arguments are null.
        AvCountDownDialog.show(host, "通话即将结束", 10, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Checked right after show() with no idle; each check reads whichever dialog was shown
        // last.
        new HintDialog(host).setContent("内容").show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
