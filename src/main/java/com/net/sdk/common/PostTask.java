/*
 * Performs one form-style POST on the executor thread that runs it. Caller headers are copied onto
 * a connection from HttpClient.createConnection, params are encoded into the body, and the
 * response goes to client.processResponse. Exceptions are posted as a PostErrorReporter, and the
 * finally block disconnects the connection.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.Logger;
import com.m3839.sdk.common.utils.MainThread;
import com.m3839.sdk.common.utils.UrlUtils;
import com.m3839.sdk.common.http.callback.ResponseHandler;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;

public final class PostTask implements Runnable {

    public final HttpClient client;

    public final String url;
    public final Map<String, String> headers;
    public final Map<String, Object> params;
    public final ResponseHandler callback;

    public PostTask(HttpClient client, String url, Map<String, String> headers, Map<String, Object> params, ResponseHandler callback) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            Logger.log(client.tag, "requestPost url:" + url);
            connection = client.createConnection(url);
            if (headers != null && !headers.isEmpty()) {
                Iterator<String> iter = headers.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Every header key and value is written to the log under client.tag.
                    Logger.log(client.tag, "param key:" + key + ",value:" + headers.get(key));
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.setRequestMethod("POST");

            connection.setDoInput(true);
            connection.setDoOutput(true);

            // No Content-Type is set here, so any Content-Type for the encoded body must come from
            // headers.
            String paramStr = UrlUtils.encodeParams(params);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // getBytes() uses the platform default charset, so the bytes sent for non-ASCII
            // characters depend on that charset.
            out.write(paramStr.getBytes());
            out.flush();
            // The stream is closed before processResponse reads the response.
            out.close();// flush and close
            client.processResponse(connection,callback);
        } catch (Exception e) {
            MainThread.post(new PostErrorReporter(this, e));
        } finally {
            client.disconnect(connection);
        }
    }
}
