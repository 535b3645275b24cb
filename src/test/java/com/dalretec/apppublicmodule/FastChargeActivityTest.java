/*
 * Launches FastChargeActivity with two products passed as JSON in the "data" extra, then reads
 * which product the pay button hands on. paidProduct taps pay and returns the Product carried by
 * the SelectChargeWayActivity intent it starts, and it also checks that the sheet finishes. tap
 * sends a real down and up touch at a row's centre through the RecyclerView so that the row's own
 * touch handling picks the product. One test pays with no tap, the other after tapping the second
 * row.
 */
package com.dalretec.apppublicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.modellib.data.model.GoodsInfo;
import com.dalretec.modellib.data.model.Product;
import com.pingan.baselibs.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Which product the quick-charge sheet pays for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FastChargeActivityTest {

    private FastChargeActivity activity;

    @Before
    public void setUp() {
        PublicTestEnv.init();
        // The goods list is passed as JSON text, and each product's id doubles as its title.
        Intent intent = new Intent().putExtra("data", JsonUtils.toJson(Arrays.asList(goods("p1"), goods("p2"))));
        // visible() lets the list lay out its rows, so findViewHolderForAdapterPosition and the
        // row positions that tap uses are available.
        activity = Robolectric.buildActivity(FastChargeActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GoodsInfo goods(String id) {
        GoodsInfo info = new GoodsInfo();
        info.id = id;
        info.title = id;
        info.priceText = "¥6";
        return info;
    }

    private Product paidProduct() {
        activity.findViewById(R.id.btn_pay).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return (Product) started.getSerializableExtra(SelectChargeWayActivity.EXTRA_PRODUCT);
    }

    private void tap(View row) {
        RecyclerView list = activity.findViewById(R.id.rv_product);
        // Row left and top are relative to the RecyclerView, so the centre falls in the list's own
        // coordinates; a row at top 100 with height 60 gives y 130.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 20 ms after the down at the same point, so the pair is read as a tap
        // and not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstProductIsTheOneChosenUntilAnotherIsTapped() {
        // With no tap, the product at position 0, p1, is the one paid for.
        assertEquals("p1", paidProduct().productId);
    }

    @Test
    public void tappedProductIsPaidFor() {
        RecyclerView list = activity.findViewById(R.id.rv_product);
        // Position 1 holds p2, the second product in the list.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("p2", paidProduct().productId);
    }
}
