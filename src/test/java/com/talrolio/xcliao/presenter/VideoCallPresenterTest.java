/*
 * Checks VideoCallPresenter's quick-match requests against MineTestServer through a
 * CallViewCallback that keeps only the room info, the room reference and a count of call errors,
 * while its other callbacks do nothing. JUnit creates a new test instance for each test, so these
 * fields start null or zero every time. Each test waits for the field its path sets, then compares
 * it with the reply's JSON.
 */
package com.talrolio.xcliao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.xcliao.module.mine.MineTestServer;
import com.talrolio.xcliao.mvp.view.CallViewCallback;
import com.pingan.baselibs.AppContext;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The quick-match (速配) calls: the price options, the room made for a picked price, and the
 * error path that gives the user the start button back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCallPresenterTest {

    private MineTestServer server;
    private SupeiRoomInfo selfInfo;
    private RoomRef roomRef;
    private int callErrors;

    private final CallViewCallback view = new CallViewCallback() {
        @Override
        public void showSelfInfo(SupeiRoomInfo roomInfo) {
            selfInfo = roomInfo;
        }

        @Override
        public void onSelfInfoError() {
        }

        @Override
        public void showFeeRate(FeeRateResponse feeRateResponse) {
        }

        @Override
        public void onCallError() {
            callErrors++;
        }

        @Override
        public void showUserProfile(UserProfile userProfile) {
        }

        @Override
        public void showAppConfig(AppConfig appConfig) {
        }

        @Override
        public void showRoomRef(RoomRef ref) {
            roomRef = ref;
        }

        @Override
        public void showVideoInvite(FastVideoInviteMsg inviteMsg) {
        }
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
    public void priceOptionsReachTheMatchScreen() {
        // keep_supei is a string and rate_list holds two options, and the test expects them in
        // keepSupei and rateList, with supei_id read into supeiId.
        server.reply("/user/supei/index.php", "{\"code\":0,\"data\":{\"keep_supei\":\"0\",\"rate_list\":"
                + "[{\"price_text\":\"20金币/分钟\",\"supei_id\":\"s20\"},{\"price_text\":\"40金币/分钟\",\"supei_id\":\"s40\"}]}}");

        new VideoCallPresenter(view).loadSelfInfo();

        MineTestServer.await(() -> selfInfo != null);
        assertEquals(2, selfInfo.rateList.size());
        assertEquals("s40", selfInfo.rateList.get(1).supeiId);
        assertEquals("0", selfInfo.keepSupei);
    }

    @Test
    public void pickedPriceCreatesItsRoom() {
        server.reply("/user/supei/createroom.php", "{\"code\":0,\"data\":{\"roomid\":\"room-9\"}}");

        // The picked option's id is sent in the query string as supei_id.
        new VideoCallPresenter(view).loadCallInfo("s20");

        MineTestServer.await(() -> roomRef != null);
        assertEquals("room-9", roomRef.roomId);
        assertTrue(server.lastCall("/user/supei/createroom.php").query.contains("supei_id=s20"));
    }

    @Test
    public void refusedRoomIsReportedAsCallError() {
        // A nonzero code must call onCallError exactly once and leave roomRef null, so showRoomRef
        // must not run.
        server.reply("/user/supei/createroom.php", "{\"code\":1,\"info\":\"余额不足\"}");

        new VideoCallPresenter(view).loadCallInfo("s20");

        MineTestServer.await(() -> callErrors > 0);
        assertEquals(1, callErrors);
        assertNull(roomRef);
    }
}
