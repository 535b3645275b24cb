/*
 * Drives the notification settings screen against a local MineTestServer and checks where each
 * switch's state ends up. setUp registers both replies and saves a profile with user id 10001
 * before it builds the activity, so requests made while the screen starts are answered and the
 * switches kept on the device belong to that user. One test reads the stored JSON back after a
 * click, and the other waits for the settings load, clicks, then reads the decoded form body of
 * the set request.
 */
package com.talrolio.xcliao.module.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.NotifySettings;
import com.dalretec.modellib.data.model.UserProfile;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.AppDriver;

/**
 * New-message notification settings: accepting messages is a server setting (msgaccept, 1 on and
 * 2 off); ring, vibrate and float are kept on this device for the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifySettingActivityTest {

    private MineTestServer server;
    private NotifySettingActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDriver.openClicks();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Realm.init(app);
        server = new MineTestServer();
        // msgaccept 1 means on, so the second test expects its click to send 2.
        server.reply("/setting/get.php", "{\"code\":0,\"data\":{\"msgaccept\":1,\"callaccept\":1}}");
        server.reply("/setting/set.php", "{\"code\":0,\"data\":{}}");
        UserProfile user = new UserProfile();
        user.setUserId("10001");
        UserCacheManager.getInstance().saveProfileAndSession(user, null);
        ActivityController<NotifySettingActivity> controller = Robolectric.buildActivity(NotifySettingActivity.class);
        // The theme is set before setup() runs the lifecycle, so the layout is inflated under an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        // Lets the click debouncer re-enable clicks before the next test.
        MineTestServer.settle();
        server.stop();
    }

    @Test
    public void ringSwitchIsKeptForTheUser() {
        activity.findViewById(R.id.checkbox_ring_msg).performClick();

        // The settings for user 10001 are stored under this key, and a click on the ring switch is
        // expected to write them at once.
        String key = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, "10001");
        NotifySettings stored = JsonUtils.fromJson(PropertiesUtil.getInstance().getString(key, ""), NotifySettings.class);
        assertNotNull(stored);
        assertFalse(stored.msgRing);
        // Only ring flips, and vibrate is expected to keep its default of true.
        assertTrue(stored.msgVibrate);
    }

    @Test
    public void turningMessagesOffSendsMsgAcceptTwo() {
        MineTestServer.await(() -> server.lastCall("/setting/get.php") != null);
        // A call is recorded once its reply is written, and settle gives the screen time to apply
        // msgaccept 1, so the click below starts from the on state.
        MineTestServer.settle();

        activity.findViewById(R.id.checkbox_accept_msg).performClick();

        MineTestServer.await(() -> server.lastCall("/setting/set.php") != null);
        String body = server.lastCall("/setting/set.php").body;
        assertTrue(body, body.contains("msgaccept=2"));
        // callaccept must be absent because only the changed setting is expected in the set
        // request.
        assertFalse(body, body.contains("callaccept"));
    }
}
