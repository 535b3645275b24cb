/*
 * Runs ModelRepository's profile fetch against a local JDK HttpServer, points ApiGenerator at it
 * through a system property, and records each request as a line in calls. While sessionExpired is
 * set, the viewinfo handler answers with JSON code 301; otherwise it returns a profile echoing the
 * requested userid. The login handler clears the flag. This lets a test check that a 301 reply
 * makes the repository log in with the cached account and repeat the original request.
 */
package com.dalretec.modellib.api;

import static org.junit.Assert.assertEquals;

import com.dalretec.modellib.ModelTestEnv;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.ApiGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Repository calls through ApiGenerator, with its api.base setting pointing at a server in the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelRepositoryHttpTest {

    private HttpServer server;
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by a test and cleared by the login handler, which runs on the server's thread.
     */
    private boolean sessionExpired;

    @Before
    public void setUp() throws Exception {
        ModelTestEnv.init();
        ModelRepository.clearCache();
        // Starts with no cached account or profile, either in the store or in memory.
        ModelTestEnv.awaitAsyncWrites();
        ModelTestEnv.dropMemoryCache();
        // Port 0 asks the system for a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/viewinfo.php", exchange -> {
            Map<String, String> form = form(exchange);
            calls.add("viewinfo " + form.get("userid"));
            if (sessionExpired) {
                respond(exchange, "{\"code\":301,\"info\":\"请重新登录\"}");
            } else {
                // A successful reply echoes the requested userid, with a fixed nickname and age
                // that the first test checks.
                respond(exchange, "{\"code\":0,\"info\":\"\",\"data\":{\"userid\":\"" + form.get("userid")
                        + "\",\"nickname\":\"小白\",\"age\":23}}");
            }
        });
        server.createContext("/user/login.php", exchange -> {
            Map<String, String> form = form(exchange);
            calls.add("login " + form.get("userid") + " " + form.get("password"));
            sessionExpired = false;
            respond(exchange, "{\"code\":0,\"data\":{\"userid\":\"" + form.get("userid") + "\"}}");
        });
        server.start();
        // Set only after start(), once the chosen port is known.
        System.setProperty(ApiGenerator.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiGenerator.BASE_PROPERTY);
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
        ModelTestEnv.reset();
    }

    @Test
    public void profileIsFetchedFromTheConfiguredServer() {
        // After ModelTestEnv.init() the io and main schedulers run on the calling thread, so the
        // request and its result both happen inside blockingGet.
        UserProfile profile = ModelRepository.fetchProfileById("500").blockingGet();

        assertEquals("500", profile.getUserId());
        assertEquals("小白", profile.getNickName());
        assertEquals(23, profile.getAge());
        // Exactly one request and no login.
        assertEquals(List.of("viewinfo 500"), calls);
    }

    @Test
    public void expiredSessionLogsInWithTheCachedAccountAndRetries() throws Exception {
        UserAccount account = new UserAccount();
        account.userId = "42";
        account.password = "pw";
        ModelRepository.cacheUser(account);
        ModelTestEnv.awaitAsyncWrites();
        // From here the first viewinfo call returns 301.
        sessionExpired = true;

        UserProfile profile = ModelRepository.fetchProfileById("500").blockingGet();

        assertEquals("500", profile.getUserId());
        // The order shows the retry: the failed fetch, a login with the cached id and password,
        // then the same fetch again, which succeeds because login cleared the flag.
        assertEquals(List.of("viewinfo 500", "login 42 pw", "viewinfo 500"), calls);
    }

    /**
     * Reads the whole request body and splits it as a URL-encoded form. A pair with no = or with
     * an empty name is dropped, and a repeated name keeps its last value; userid=500&x yields
     * {userid=500}.
     */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8.name()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void respond(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Every reply is HTTP 200 with the exact byte length; success or failure is carried only
        // in the JSON code field.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
