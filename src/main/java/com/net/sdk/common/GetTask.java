/*
 * Performs one GET request on the executor thread that runs it. Params are merged into the URL,
 * the caller's headers are copied onto a connection from HttpClient.createConnection, and the
 * response goes to client.processResponse with the task's ResponseHandler. Any exception is
 * wrapped in a GetErrorReporter and posted, and the connection is disconnected in the finally
 * block.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.Logger;
import com.m3839.sdk.common.utils.MainThread;
import com.m3839.sdk.common.utils.UrlUtils;
import com.m3839.sdk.common.http.callback.ResponseHandler;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;

public final class GetTask implements Runnable {

    public final HttpClient client;

    public final Map<String, Object> params;
    public final Map<String, String> headers;
    public final String url;
    public final ResponseHandler callback;

    public GetTask(HttpClient client, String url, Map<String, Object> params, Map<String, String> headers, ResponseHandler callback) {
        this.client = client;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            final String reqUrl = UrlUtils.buildUrl(url, params);
            Logger.log(client.tag, "requestGet url:" + reqUrl);
            connection = client.createConnection(reqUrl);
            // Headers must be set before connect().
            if (headers != null && !headers.isEmpty()) {
                // Each header is set with setRequestProperty, so a header already set by
                // createConnection, such as Connection, is replaced by the caller's value.
                Iterator<String> iter = headers.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.setRequestMethod("GET");
            connection.connect();
            client.processResponse(connection,callback);

        } catch (Exception e) {
            MainThread.post(new GetErrorReporter(this, e));
        } finally {
            // connection is still null if buildUrl or createConnection threw; disconnect then
            // receives that null.
            client.disconnect(connection);
        }
    }
}
