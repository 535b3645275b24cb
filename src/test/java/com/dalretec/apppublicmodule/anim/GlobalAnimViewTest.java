/*
 * Feeds gift chat messages to a GlobalAnimView attached to an activity, then counts the visible
 * children of its combo container and of its full-screen effect container. A gift without an
 * effect archive is expected in exactly one combo row, and a second message from the same sender
 * for the same gift updates that row. A gift with an effect archive is expected only in the effect
 * container.
 */
package com.dalretec.apppublicmodule.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Where a gift message is played: repeated gifts in the combo rows, effect gifts full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalAnimViewTest {

    private GlobalAnimView view;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DensityUtil.init(RuntimeEnvironment.getApplication());
        // The view is made the activity's content so it is attached and laid out; idling runs
        // whatever it posts while attaching.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        view = new GlobalAnimView(host);
        host.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sender u1 and gift g1 are fixed, so two calls build messages for the same gift from the same
     * sender; multiAmount starts at 1.
     */
    private static GiftChatMsg gift(String animType, String specialZip, int number) {
        GiftChatMsg msg = new GiftChatMsg();
        msg.fromUserInfo = new MsgUserInfo();
        msg.fromUserInfo.userId = "u1";
        msg.fromUserInfo.nickname = "甲";
        msg.toUserInfo = new MsgUserInfo();
        msg.toUserInfo.nickname = "乙";
        msg.gift = new GiftInMsg();
        msg.gift.id = "g1";
        msg.gift.name = "玫瑰";
        msg.gift.animType = animType;
        msg.gift.specialZip = specialZip;
        msg.number = number;
        msg.multiAmount = 1;
        return msg;
    }

    /**
     * Counts the direct children of the container with this id whose visibility is VISIBLE; the id
     * must resolve to a ViewGroup inside the view.
     */
    private int shown(int id) {
        ViewGroup group = view.findViewById(id);
        int visible = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        return visible;
    }

    @Test
    public void repeatedGiftUpdatesItsComboRow() {
        view.dispatchMsg(gift("multi", null, 1));
        GiftChatMsg again = gift("multi", null, 1);
        // Same sender and gift with multiAmount 5, so the existing row is expected to show x5 and
        // no second row is expected.
        again.multiAmount = 5;
        view.dispatchMsg(again);

        assertEquals(1, shown(R.id.v_combo));
        assertEquals("x5", ((TextView) view.findViewById(R.id.v_combo).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(0, shown(R.id.v_svga));
    }

    @Test
    public void giftWithAnEffectPlaysFullScreen() {
        // A non-null specialZip sends the gift to the effect container instead of a combo row.
        view.dispatchMsg(gift("multi", "https://cdn.example/effect.zip", 1));

        assertEquals(0, shown(R.id.v_combo));
        assertEquals(1, shown(R.id.v_svga));
    }
}
