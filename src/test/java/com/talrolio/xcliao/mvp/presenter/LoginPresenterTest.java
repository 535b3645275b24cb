/*
 * Checks LoginPresenter's third-party and one-tap login paths against a loopback HttpServer built
 * here rather than MineTestServer. The server answers fixed JSON by path with HTTP 200, and
 * unknown paths get a body with code 404. setUp points ApiGenerator.BASE_PROPERTY at the server's
 * port and clears UserCacheManager, so a user cached by an earlier test cannot affect the cache
 * assertions. Each test waits until RecordingView gets either a login result or a tip, then checks
 * which one came and what ModelRepository cached.
 */
package com.talrolio.xcliao.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrolio.xcliao.mvp.view.LoginView;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** Answers of the local server by path. */
    private final Map<String, String> replies = new HashMap<>();
    private HttpServer server;
    private RecordingView view;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the base URL below is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String reply = replies.get(exchange.getRequestURI().getPath());
            byte[] body = (reply == null ? "{\"code\":404,\"info\":\"not found\"}" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Unlike MineTestServer, no trailing slash is appended to the base URL.
        System.setProperty(ApiGenerator.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        UserCacheManager.getInstance().clear();
        view = new RecordingView();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiGenerator.BASE_PROPERTY);
        server.stop(0);
    }

    @Test
    public void wechatAccountWithoutProfileIsCachedAndAskedToFillItIn() {
        // setinfo 1 is the case expected to report login type 1, the request to fill in the
        // profile.
        replies.put("/user/openid_login.php",
                "{\"code\":0,\"data\":{\"userid\":\"501\",\"usersig\":\"sig\",\"setinfo\":1}}");
        WXUserInfo wx = new WXUserInfo();

        new LoginPresenter(view).thirdPartyLogin(wx, "wx", "open", "token", "name", 0, "a.png", "dev");
        waitFor(() -> view.loginType != null || view.tip != null);

        assertEquals(Integer.valueOf(1), view.loginType);
        // The presenter is expected to hand back the very WXUserInfo object it was given.
        assertSame(wx, view.userInfo);
        assertEquals("501", ModelRepository.getCachedUser().getUserId());
    }

    @Test
    public void oneTapLoginOfACompleteAccountLoadsItsProfile() {
        // setinfo 0 leads to a second request, viewinfo.php, whose profile is what ends up cached,
        // so both replies are set before the call.
        replies.put("/user/quicklogin.php",
                "{\"code\":0,\"data\":{\"userid\":\"502\",\"usersig\":\"sig\",\"setinfo\":0}}");
        replies.put("/user/viewinfo.php",
                "{\"code\":0,\"data\":{\"userid\":\"502\",\"nickname\":\"Lin\"}}");

        new LoginPresenter(view).jVerifyLogin("login-token", "dev");
        waitFor(() -> view.loginType != null || view.tip != null);

        // A null tip shows that neither the login nor the profile load after it reported a
        // failure.
        assertNull(view.tip);
        assertEquals(Integer.valueOf(0), view.loginType);
        assertEquals("502", ModelRepository.getCachedProfile().getUserId());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndCachesNothing() {
        // A nonzero code with info must reach the view as its tip, word for word, with no login
        // type.
        replies.put("/user/openid_login.php", "{\"code\":1,\"info\":\"账号已被封禁\"}");

        new LoginPresenter(view).thirdPartyLogin(new WXUserInfo(), "wx", "open", "token", "name", 0, "a.png", "dev");
        waitFor(() -> view.loginType != null || view.tip != null);

        assertEquals("账号已被封禁", view.tip);
        assertNull(view.loginType);
        assertNull(ModelRepository.getCachedUser());
    }

    /**
     * Polls for up to 10 seconds and idles the main looper between 10 ms sleeps so callbacks
     * posted there run. Unlike MineTestServer.await it does no final idle and returns at once if
     * interrupted, so the asserts then run on whatever has arrived.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * loginType and tip stay null until their callbacks run, which is how waitFor and the asserts
     * tell a result from a refusal.
     */
    private static class RecordingView implements LoginView {
        Integer loginType;
        TPUserInfo userInfo;
        String tip;

        @Override
        public void savePermissionState() {
        }

        @Override
        public void onThirdPartyLoginResult(int loginType, TPUserInfo userInfo) {
            this.loginType = loginType;
            this.userInfo = userInfo;
        }

        @Override
        public void onTipMsg(String msg) {
            tip = msg;
        }

        @Override
        public void onTipMsg(int msgId) {
        }
    }
}
