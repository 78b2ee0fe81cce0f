/*
 * Central HTTP client shared through the single INSTANCE. Each public request method wraps its
 * arguments in a Runnable task and hands it to TaskExecutor, so callers return at once. get and
 * post adapt the HttpCallback into a ResponseHandler and rely on the inherited processResponse.
 * postJson passes the HttpCallback straight to JsonPostTask, whose response handleResponse
 * delivers as a SuccessTask or FailureTask. createConnection supplies every task with a connection
 * built from the inherited timeouts.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.MainThread;
import com.m3839.sdk.common.utils.StreamReader;
import com.m3839.sdk.common.utils.TaskExecutor;
import com.m3839.sdk.common.http.base.AbstractHttpClient;
import com.m3839.sdk.common.http.callback.HttpCallback;
import com.m3839.sdk.common.http.callback.ResponseHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public final class HttpClient extends AbstractHttpClient {

    public static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    @Override
    public final void postJson(String url, JSONObject object, HttpCallback callback) {
        TaskExecutor.execute(new JsonPostTask(this, url, object, callback));
    }

    @Override
    public final void get(String url, Map<String, Object> params, Map<String, String> headers, HttpCallback callback) {
        requestGet(url, params, headers, new ForwardingCallback(callback));
    }

    @Override
    public final void post(String url, Map<String, Object> params, Map<String, String> headers, HttpCallback callback) {
        requestPost(url, params, headers, new ForwardingCallbackLegacy(callback));
    }

    public final HttpURLConnection createConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

        // Copies the JVM-wide HttpURLConnection redirect default at creation time, so changing
        // that global later does not affect this connection.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());

        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        // Set before the tasks add caller headers, which can override it.
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setUseCaches(false);
        return connection;
    }

    public final void requestGet(String url, Map<String, Object> params, Map<String, String> headers, ResponseHandler callback) {
        TaskExecutor.execute(new GetTask(this, url, params, headers, callback));
    }

    public final void requestPost(String url, Map<String, Object> params, Map<String, String> headers, ResponseHandler callback) {
        // PostTask takes headers before params, the reverse of this method's parameter order.
        TaskExecutor.execute(new PostTask(this, url, headers, params, callback));
    }

    /**
     * Runs on the worker thread; the body or, on a non-success code, the response message is read
     * here, so only a String crosses to the main thread.
     */
    public static void handleResponse(HttpClient client, HttpURLConnection connection,HttpCallback callback) throws IOException {
        final int code = connection.getResponseCode();
        if (client.isSuccess(code)) {
            final String resultText = StreamReader.readStream(connection.getInputStream());
            MainThread.post(new SuccessTask(callback, resultText));
        } else {
            // A non-success status, such as 404, reaches the callback as that code with the
            // server's reason phrase, which may be null.
            MainThread.post(new FailureTask(callback, code, connection.getResponseMessage()));
        }
    }

}
