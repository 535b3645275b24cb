/*
 * Sends invite answers through InviteVideoPresenter to MineTestServer, whose DEAL endpoint answers
 * code 0 in every test, and counts acceptInvite calls on the view. An answer of "1" is expected to
 * open the match exactly once. An answer of "2" is still posted but must leave the count at zero.
 */
package com.talrolio.xcliao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.xcliao.module.mine.MineTestServer;
import com.talrolio.xcliao.mvp.view.InviteVideoView;
import com.pingan.baselibs.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Answering a quick-match invite (速配): the choice goes to /user/supei/deal_supei, and only an
 * acceptance ("1") the server took opens the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteVideoPresenterTest {

    /**
     * This path has no .php suffix, and lastCall matches it exactly.
     */
    private static final String DEAL = "/user/supei/deal_supei";

    private MineTestServer server;
    private int accepted;
    private final InviteVideoView view = new InviteVideoView() {
        @Override
        public void acceptInvite() {
            accepted++;
        }
    };

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new MineTestServer();
        server.reply(DEAL, "{\"code\":0,\"data\":{}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptedInviteIsSentAndOpensTheMatch() {
        new InviteVideoPresenter(view).sendVideoInvite("channel-7", "1");

        // accepted counts calls, so the later assertEquals(1) also catches a second open.
        MineTestServer.await(() -> accepted > 0);
        MineTestServer.Call call = server.lastCall(DEAL);
        assertNotNull(call);
        assertTrue(call.body, call.body.contains("roomid=channel-7"));
        assertTrue(call.body, call.body.contains("deal=1"));
        assertEquals(1, accepted);
    }

    @Test
    public void refusedInviteIsSentButOpensNothing() {
        new InviteVideoPresenter(view).sendVideoInvite("channel-7", "2");

        // Seeing the call does not yet prove that nothing opens. The reply is already written when
        // the call is recorded, and settle gives it 300 ms to be handled before the count is
        // checked.
        MineTestServer.await(() -> server.lastCall(DEAL) != null);
        MineTestServer.settle();
        assertTrue(server.lastCall(DEAL).body.contains("deal=2"));
        assertEquals(0, accepted);
    }
}
