/*
 * Drives FastVideoFloatManager with invites built in code while the only tracked activity is
 * stopped, so the app looks backgrounded. For a valid invite, the manager's float window is
 * attached. A click on the window's accept button sends deal=1 to a local MineTestServer and
 * starts FastVideoActivity with the room and the invite. An invalid invite is only marked as
 * ignored. After each test, the server is stopped and the stopped activity is finished.
 */
package com.talrolio.xcliao.module.fastav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.valtaren.tim_lib.ActivityTracker;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.MineTestServer;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.ActivityStack;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.modellib.data.model.MsgUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A quick-match invite (速配) while the app is in the background: a valid one shows the invite card, whose
 * accept goes to the server and opens the match screen with the caller; an invalid one is only
 * remembered as spent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FastVideoFloatManagerTest {

    private MineTestServer server;
    private Activity front;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The tracker is registered before the activity is built, so it observes the create,
        // start, pause and stop that follow.
        app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        front = Robolectric.buildActivity(Activity.class).setup().pause().stop().get();
        ActivityStack.getInstance().pushActivity(front);
        server = new MineTestServer();
        server.reply("/user/supei/deal_supei", "{\"code\":0,\"data\":{}}");
    }

    @After
    public void tearDown() {
        MineTestServer.settle();
        server.stop();
        ActivityStack.getInstance().finishActivity(front);
    }

    private FastVideoInviteMsg invite(String channelId, String type) {
        FastVideoInviteMsg msg = new FastVideoInviteMsg();
        msg.channelId = channelId;
        msg.type = type;
        // Room names come from the channel id, so channel "ch-1" yields "room-ch-1", the value
        // expected later in the room_id extra.
        msg.roomName = "room-" + channelId;
        msg.msg = "邀请你视频速配";
        msg.caller = new MsgUserInfo();
        msg.caller.userId = "20002";
        msg.caller.nickname = "Tom";
        return msg;
    }

    @Test
    public void acceptedInviteOpensTheMatchWithTheCaller() {
        FastVideoFloatManager.getInstance().showInvite(invite("ch-1", FastVideoInviteMsg.VideoSupeiStatus.VALID_STATUS));
        FastVideoFloatWindow window = findWindow();
        assertTrue(window.isAttached());
        // A valid invite is not marked as ignored when shown. Distinct channel ids keep this test
        // apart from the invalid one, whose id the manager does mark.
        assertFalse(FastVideoFloatManager.getInstance().isIgnored("ch-1"));
        window.click(window.btn_accept);

        // The match screen starts asynchronously, so the test waits until the application has a
        // started intent before checking the request and the extras.
        MineTestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(server.lastCall("/user/supei/deal_supei").body.contains("deal=1"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FastVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("room-ch-1", started.getStringExtra("room_id"));
        // The whole invite travels as the serializable "caller" extra, and its caller's user id
        // survives the trip.
        assertEquals("20002", ((FastVideoInviteMsg) started.getSerializableExtra("caller")).caller.userId);
    }

    @Test
    public void invalidInviteIsRememberedAsSpent() {
        FastVideoFloatManager.getInstance().showInvite(invite("ch-2", FastVideoInviteMsg.VideoSupeiStatus.INVALID_STATUS));

        assertTrue(FastVideoFloatManager.getInstance().isIgnored("ch-2"));
    }

    private FastVideoFloatWindow findWindow() {
        try {
            // The window is read by reflection from the private floatWindow field; a missing field
            // or a failed access becomes an AssertionError that fails the test.
            java.lang.reflect.Field field = FastVideoFloatManager.class.getDeclaredField("floatWindow");
            field.setAccessible(true);
            return (FastVideoFloatWindow) field.get(FastVideoFloatManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
