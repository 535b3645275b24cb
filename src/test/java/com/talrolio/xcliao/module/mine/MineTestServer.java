package com.talrolio.xcliao.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalretec.modellib.net.ApiGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test support: a loopback HTTP server that answers the paths a test sets with fixed JSON and
 * records what the app sent; ApiGenerator is pointed at it while it runs.
 */
public class MineTestServer {

    /** One request as received: path, decoded query and decoded form body. */
    public static class Call {
        public final String path;
        public final String query;
        public final String body;

        Call(String path, String query, String body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer server;
    /**
     * Concurrent because the test thread writes replies while the server thread reads them.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Copy-on-write because the server thread appends while the test thread scans.
     */
    public final List<Call> calls = new CopyOnWriteArrayList<>();

    public MineTestServer() throws IOException {
        // Port 0 lets the system pick a free port. Backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" catches every path. Paths without a set reply still get an answer.
        server.createContext("/", this::handle);
        server.start();
        // The base URL goes through a system property, so the server must exist before the app's
        // first request.
        System.setProperty(ApiGenerator.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void reply(String path, String json) {
        replies.put(path, json);
    }

    public void stop() {
        // Cleared before stopping so nothing is sent to a closed port. stop(0) does not wait for
        // open exchanges.
        System.clearProperty(ApiGenerator.BASE_PROPERTY);
        server.stop(0);
    }

    public Call lastCall(String path) {
        // Scans newest first, so the latest call to the path wins. Null if none was made.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds or 5 seconds pass. */
    public static void await(BooleanSupplier condition) {
        await(condition, 5000);
    }

    /** Lets answers already on their way arrive, for tests that check that nothing happens. */
    public static void settle() {
        // The condition never holds, so this always runs the full 300 ms.
        await(() -> false, 300);
    }

    /**
     * Each round drains the main looper, where network answers are delivered, then sleeps 10 ms. A
     * last idle runs callbacks posted just as the condition was met. An interrupt restores the
     * flag and returns early, skipping that idle.
     */
    private static void await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Raw, so the query is decoded exactly once, in decode.
        String query = exchange.getRequestURI().getRawQuery();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // The whole body is read before replying, and is recorded below.
        while ((n = in.read(buffer)) > 0) {
            body.write(buffer, 0, n);
        }
        // An unknown path still returns HTTP 200, with code 404 in the JSON, so the app sees an
        // error reply rather than a transport failure.
        String reply = replies.getOrDefault(path, "{\"code\":404,\"info\":\"no such path\"}");
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // The length is known, so the response is sent with a fixed length.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        // Recorded after the reply is written, so a test seeing the call also gets the answer.
        calls.add(new Call(path, decode(query), decode(body.toString("UTF-8"))));
    }

    private static String decode(String s) {
        // A missing query or body becomes "", so contains checks never meet null. Decoding turns +
        // into a space.
        return s == null ? "" : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
