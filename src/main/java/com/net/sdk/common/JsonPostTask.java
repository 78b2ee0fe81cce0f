/*
 * Sends a JSONObject as the body of one POST on the executor thread that runs it and reports the
 * result to an HttpCallback. The response is passed to HttpClient.handleResponse, which posts a
 * SuccessTask or FailureTask. Any exception instead posts an inline Runnable that classifies it
 * like the GET and form-post reporters. The connection is disconnected in the finally block.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.Logger;
import com.m3839.sdk.common.utils.MainThread;
import com.m3839.sdk.common.http.callback.HttpCallback;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

public final class JsonPostTask implements Runnable {

    public final HttpClient client;

    public final String url;
    public final JSONObject json;
    public final HttpCallback callback;

    public JsonPostTask(HttpClient client, String url, JSONObject json, HttpCallback callback) {
        this.client = client;
        this.url = url;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            Logger.log(client.tag, "requestPost url:" + url);
            connection = client.createConnection(url);
            // The body is json.toString() in the PrintWriter's default charset.
            connection.setRequestMethod("POST");
            // Method, headers and doOutput must be set before getOutputStream connects, because
            // HttpURLConnection rejects these changes afterwards.
            connection.setRequestProperty("Content-Type", "application/json");

            connection.setDoInput(true);
            // Without doOutput, getOutputStream throws ProtocolException.
            connection.setDoOutput(true);


            final PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.write(json.toString());
            writer.flush();

            // handleResponse reads the status code, which completes the request, and then reads
            // the body on this thread before posting.
            HttpClient.handleResponse(client, connection, callback);
            writer.close();// flush and close
        } catch (final Exception e) {
            // The exception is final so the posted Runnable can classify it later: any IOException
            // or TimeoutException gives -4001, and any other exception gives -4000.
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        if (e instanceof UnknownHostException
                                || e instanceof ConnectException
                                || e instanceof TimeoutException
                                || e instanceof ProtocolException
                                || e instanceof IOException
                                || e instanceof EOFException
                                || e instanceof SSLException
                                || e instanceof SSLHandshakeException) {
                            Logger.log(client.tag, "请检测网络:" + e.getMessage());
                            callback.onFailure(-4001, "请检测网络");
                        } else {
                            callback.onFailure(-4000, e.getMessage());
                        }
                    }
                }
            });
        } finally {
            client.disconnect(connection);
        }
    }
}
