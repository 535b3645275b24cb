/*
 * Checks UserBlockPresenter's follow, unfollow, report and profile requests against
 * MineTestServer. The view appends one string per callback to events, naming the callback and its
 * key value, so comparing the whole list catches any extra tip or callback. Each test answers only
 * the endpoints it expects, and any other path gets the code 404 body.
 */
package com.talrolio.xcliao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.xcliao.module.mine.MineTestServer;
import com.talrolio.xcliao.mvp.view.FriendDetailsView;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.Gift;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's detail page: follow, unfollow, report and the profile with its gift
 * wall, through the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserBlockPresenterTest {

    private MineTestServer server;
    private final List<String> events = new ArrayList<>();
    private final FriendDetailsView view = new FriendDetailsView() {
        @Override public void getUserSuccess(UserProfile userProfile) { events.add("user:" + userProfile.getUserId()); }
        @Override public void setGiftList(List<GiftInfo> list) { events.add("gifts:" + list.size()); }
        @Override public void blockedSuccess() { events.add("blocked"); }
        @Override public void unBlockedSuccess() { events.add("unblocked"); }
        @Override public void onFollowSuccess() { events.add("followed"); }
        @Override public void onUnfollowSuccess() { events.add("unfollowed"); }
        @Override public void showGreetGift(Gift gift) { events.add("greet"); }
        @Override public void onGreetFailed(String msg) { events.add("greetFailed:" + msg); }
        @Override public void onTipMsg(String msg) { events.add("tip:" + msg); }
        @Override public void onTipMsg(int msgId) { events.add("tipId"); }
    };

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new MineTestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followGoesToAddFollowAndTellsTheView() {
        server.reply("/user/addfollow.php", "{\"code\":0,\"data\":{}}");

        // Here fetchUserStatus sends the follow request, and the user id travels in the query
        // string rather than the form body, hence the query check below.
        new UserBlockPresenter(view).fetchUserStatus("42");

        MineTestServer.await(() -> !events.isEmpty());
        assertEquals("[followed]", events.toString());
        assertTrue(server.lastCall("/user/addfollow.php").query.contains("userid=42"));
    }

    @Test
    public void refusedUnfollowShowsTheServerMessage() {
        // A nonzero code is expected to become a tip carrying the server's info text, with no
        // unfollow callback.
        server.reply("/user/delfollow.php", "{\"code\":1,\"info\":\"操作失败\"}");

        new UserBlockPresenter(view).cancelFollowUser("42");

        MineTestServer.await(() -> !events.isEmpty());
        assertEquals("[tip:操作失败]", events.toString());
    }

    @Test
    public void reportSendsTheReasonCode() {
        server.reply("/nearby/report.php", "{\"code\":0,\"data\":{}}");

        // The reason 3 is sent as type=3. Success shows a fixed tip text instead of a dedicated
        // callback.
        new UserBlockPresenter(view).startReport("42", 3);

        MineTestServer.await(() -> !events.isEmpty());
        assertEquals("[tip:举报成功]", events.toString());
        MineTestServer.Call call = server.lastCall("/nearby/report.php");
        assertNotNull(call);
        assertTrue(call.body, call.body.contains("userid=42") && call.body.contains("type=3"));
    }

    @Test
    public void profileComesBeforeItsGiftWall() {
        server.reply("/user/viewinfo.php", "{\"code\":0,\"data\":{\"userid\":\"42\",\"nickname\":\"Ann\"}}");
        // The gift data is an array of two, and the view records only the list size.
        server.reply("/gift/usergift.php", "{\"code\":0,\"data\":[{\"name\":\"Rose\",\"num\":3},{\"name\":\"Car\",\"num\":1}]}");

        new UserBlockPresenter(view).loadUserInfo("42", false);

        // The wait needs both events. The expected list order puts the profile callback before the
        // gift wall, and the gift request carries the user id in its body.
        MineTestServer.await(() -> events.size() >= 2);
        assertEquals("[user:42, gifts:2]", events.toString());
        assertTrue(server.lastCall("/gift/usergift.php").body.contains("userid=42"));
    }
}
