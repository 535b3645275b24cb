/*
 * Opens FriendDetailsActivity for user 42 against a local MineTestServer that answers the profile,
 * gift, follow and unfollow paths. It then taps the follow button twice and checks the label and
 * the requests. The profile reply has isfollowed 0, so the button starts on the follow label. Each
 * label change shows only after the server answers, which is why every step waits.
 */
package com.talrolio.xcliao.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.MineTestServer;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.AppDriver;

/**
 * Another user's profile: it shows the server's profile with the bottom bar,
 * and the follow button follows, then unfollows, as the server accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendDetailsActivityTest {

    private MineTestServer server;
    private FriendDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.openClicks();
        AppContext.init(app);
        DensityUtil.init(app);
        RealmManager.initRealm(app);
        UserProfile me = new UserProfile();
        me.userId = "7";
        // The current user (7) is cached before the activity is built and differs from the viewed
        // id 42.
        ModelRepository.cacheProfile(me);
        server = new MineTestServer();
        server.reply("/user/viewinfo.php", "{\"code\":0,\"data\":{\"userid\":\"42\",\"nickname\":\"Ann\",\"gender\":2,\"isfollowed\":0}}");
        server.reply("/gift/usergift.php", "{\"code\":0,\"data\":[]}");
        server.reply("/user/addfollow.php", "{\"code\":0,\"data\":{}}");
        server.reply("/user/delfollow.php", "{\"code\":0,\"data\":{}}");
        Intent intent = new Intent(app, FriendDetailsActivity.class).putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, "42");
        activity = Robolectric.buildActivity(FriendDetailsActivity.class, intent).setup().get();
        // Setup waits until the gift path has been called before any test reads the screen.
        MineTestServer.await(() -> server.lastCall("/gift/usergift.php") != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followThenUnfollowAsTheServerAccepts() {
        Button follow = activity.findViewById(R.id.btn_follow);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals(activity.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        // After the first tap the label flips to unfollow, and the follow request carries the
        // viewed user's id in its query string.
        MineTestServer.await(() -> activity.getString(R.string.unfollow).equals(follow.getText().toString()));
        assertEquals(activity.getString(R.string.unfollow), follow.getText().toString());
        assertTrue(server.lastCall("/user/addfollow.php").query.contains("userid=42"));

        follow.performClick();
        // The second tap must reach the unfollow path, so the wait needs both the recorded call
        // and the label back on follow.
        MineTestServer.await(() -> server.lastCall("/user/delfollow.php") != null
                && activity.getString(R.string.follow).equals(follow.getText().toString()));
        assertEquals(activity.getString(R.string.follow), follow.getText().toString());
    }
}
