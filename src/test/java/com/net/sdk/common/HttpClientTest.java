/*
 * Exercises HttpClient.getInstance() against a local HttpServer bound to a free port, one fresh
 * server per test. Each test hands a Result to one call and waits in Result.await. It then checks
 * what reached the callback and what the server recorded of the request: the raw query, the
 * X-Token header and the body. Failure cases cover a 404, an ftp URL and a port that refuses
 * connections, and assert the codes and messages the client is expected to report.
 */
package com.net.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.m3839.sdk.common.http.callback.HttpCallback;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private HttpServer server;
    private String base;
    /**
     * Volatile because the server handler writes these on its own thread and the test thread reads
     * them after await.
     */
    private volatile String seenQuery;
    private volatile String seenHeader;
    private volatile String seenBody;

    /** Records what reaches the callback and whether it arrived on the main thread. */
    private static final class Result implements HttpCallback {
        String body;
        Integer code;
        String message;
        /**
         * Set only in onSuccess, so it stays false for failures.
         */
        boolean onMainThread;

        @Override
        public void onSuccess(String result) {
            body = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Polls every 10 ms for up to 10 s until a body or a code arrives. Each pass idles the
         * Robolectric main looper so callbacks posted there get to run. On timeout it returns
         * anyway with both still null, and the caller's assertion fails.
         */
        Result await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10000;
            while (body == null && code == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenQuery = exchange.getRequestURI().getRawQuery();
            seenHeader = exchange.getRequestHeaders().getFirst("X-Token");
            seenBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only the path /missing gives 404; every other path answers 200 with a body that
            // names the request method, e.g. "answer to POST".
            int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
            byte[] answer = ("answer to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    private static Map<String, Object> params() {
        // LinkedHashMap keeps insertion order, so the encoded form is always name first, then
        // count, which the exact-string assertions depend on.
        Map<String, Object> params = new LinkedHashMap<>();
        // Mixes non-ASCII text, a space and an ampersand to test encoding. Each of the two
        // non-ASCII characters is three UTF-8 bytes, giving six %XX groups; the space becomes "+"
        // and "&" becomes %26.
        params.put("name", "硬币 a&b");
        params.put("count", 3);
        return params;
    }

    @Test
    public void getSendsQueryAndHeaders() throws Exception {
        Result result = new Result();
        HttpClient.getInstance().get(base + "/coins", params(), Map.of("X-Token", "t1"), result);

        assertEquals("answer to GET", result.await().body);
        // Checks the success callback was delivered on the main looper, not on the request's
        // worker thread.
        assertTrue(result.onMainThread);
        assertEquals("name=%E7%A1%AC%E5%B8%81+a%26b&count=3", seenQuery);
        assertEquals("t1", seenHeader);
    }

    @Test
    public void postSendsFormBody() throws Exception {
        Result result = new Result();
        // Null headers must be accepted; the body is expected to be the same form encoding that
        // GET puts in the query.
        HttpClient.getInstance().post(base + "/coins", params(), null, result);

        assertEquals("answer to POST", result.await().body);
        assertEquals("name=%E7%A1%AC%E5%B8%81+a%26b&count=3", seenBody);
    }

    @Test
    public void postJsonSendsJson() throws Exception {
        JSONObject json = new JSONObject().put("coins", 5).put("name", "硬币");
        Result result = new Result();
        HttpClient.getInstance().postJson(base + "/coins", json, result);

        assertEquals("answer to POST", result.await().body);
        assertEquals(json.toString(), seenBody);
    }

    @Test
    public void failuresReachOnFailure() throws Exception {
        Result get = new Result();
        HttpClient.getInstance().get(base + "/missing", null, null, get);
        get.await();
        assertEquals(Integer.valueOf(404), get.code);
        // "Not Found" is the reason phrase the server sends with 404, passed through as the
        // message.
        assertEquals("Not Found", get.message);

        Result json = new Result();
        HttpClient.getInstance().postJson(base + "/missing", new JSONObject(), json);
        json.await();
        assertEquals(Integer.valueOf(404), json.code);
        assertEquals("Not Found", json.message);

        Result unsupported = new Result();
        HttpClient.getInstance().get("ftp://127.0.0.1/coins", null, null, unsupported);
        // A non-HTTP scheme is expected to fail with code -4000 rather than reach any server.
        assertEquals(Integer.valueOf(-4000), unsupported.await().code);
    }

    @Test
    public void refusedConnectionGivesNetworkError() throws Exception {
        int port;
        // Binds a free port and closes it again, so the URL below most likely points at a port
        // nothing listens on and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        String closed = "http://127.0.0.1:" + port + "/coins";

        Result get = new Result();
        HttpClient.getInstance().get(closed, null, null, get);
        get.await();
        assertEquals(Integer.valueOf(-4001), get.code);
        assertEquals("请检测网络", get.message);

        Result post = new Result();
        HttpClient.getInstance().post(closed, null, null, post);
        post.await();
        assertEquals(Integer.valueOf(-4001), post.code);
        // post expects a different message from get and postJson for the same refused connection.
        assertEquals("网络连接异常", post.message);

        Result json = new Result();
        HttpClient.getInstance().postJson(closed, new JSONObject(), json);
        json.await();
        assertEquals(Integer.valueOf(-4001), json.code);
        assertEquals("请检测网络", json.message);
    }
}
