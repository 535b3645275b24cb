/*
 * Robolectric tests of ImNotificationHelper's message and call notifications, posted under ids 110
 * and 112 and checked against the shadow NotificationManager and the helper's static
 * active-notification map. setUp initialises the app context and the IM SDK and logs in;
 * textFromPeer creates a text message and delivers it as coming from "peer", so the helper has a
 * sender to show. Each test creates a helper, binds it to "peer" with initForUser, posts with
 * true, checks which activity the content intent opens, and cancels by passing false.
 */
package cn.valtaren.tim_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.valtaren.tim_lib.avchat.AvCallManager;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;
import cn.valtaren.tim_lib.avchat.AudioCallActivity;

import com.pingan.baselibs.AppContext;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImNotificationHelperTest {

    /**
     * Ids the helper is expected to post under; the shadow manager is queried by these.
     */
    private static final int MESSAGE_ID = 110;
    private static final int CALL_ID = 112;

    private Application app;
    private ImNotificationHelper helper;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Initialised and logged in here so each test starts with a signed-in SDK.
        V2TIMManager.getInstance().initSDK(app, 0, null, null);
        V2TIMManager.getInstance().login("me", "sig", null);
        // The shadow lets the tests read posted notifications back by id; null means none is
        // showing under that id.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private V2TIMMessage textFromPeer(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // Delivered as a one-to-one message from "peer" with a display name, which the first test
        // expects as the notification title.
        V2TIMManager.getInstance().receiveFromPeer("peer", "小红", null, message, false);
        return message;
    }

    @Test
    public void messageNotificationShowsThePeerAndOpensTheChatThenCancels() {
        V2TIMMessage message = textFromPeer("晚上好");
        helper = new ImNotificationHelper(app);
        helper.initForUser("peer");

        // true posts or updates the notification; the later call with false cancels it.
        helper.updateMessageNotification(message, true);
        Notification shown = notifications.getNotification(MESSAGE_ID);
        assertNotNull(shown);
        assertEquals("小红", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("晚上好", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), opens.getComponent().getClassName());
        // The static map must hold the very Notification object that was posted.
        assertSame(shown, ImNotificationHelper.getActiveNotifications().get(MESSAGE_ID));
        // A later message on the same helper shows its own text.
        helper.updateMessageNotification(textFromPeer("明天见"), true);
        // Reposting under the same id replaces the text instead of adding a second notification.
        assertEquals("明天见", notifications.getNotification(MESSAGE_ID).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Cancelling with the first message removes what the second message put up, so the cancel
        // is keyed by id rather than by message.
        helper.updateMessageNotification(message, false);
        assertNull(notifications.getNotification(MESSAGE_ID));
        // The static map entry goes away together with the notification.
        assertNull(ImNotificationHelper.getActiveNotifications().get(MESSAGE_ID));
    }

    @Test
    public void callNotificationLeadsBackToTheCallScreenAndIsTracked() {
        textFromPeer("hi");
        // With call type 1 the content intent is asserted to open AudioCallActivity; type 2 later
        // opens VideoCallActivity.
        AvCallManager.getInstance().setCallType(1);
        helper = new ImNotificationHelper(app);
        helper.initForUser("peer");

        helper.updateCallNotification(true);
        Notification shown = notifications.getNotification(CALL_ID);
        assertNotNull(shown);
        assertEquals(AudioCallActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertSame(shown, ImNotificationHelper.getActiveNotifications().get(CALL_ID));

        helper.updateCallNotification(false);
        assertNull(notifications.getNotification(CALL_ID));

        // A video call after it, on the same helper, leads to the video call screen.
        AvCallManager.getInstance().setCallType(2);
        // The call type is read at posting time, not when the helper was created, since the same
        // helper now leads to the video screen.
        helper.updateCallNotification(true);
        assertEquals(VideoCallActivity.class.getName(),
                shadowOf(notifications.getNotification(CALL_ID).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
