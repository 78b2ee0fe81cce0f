package com.net.sdk.common;

import com.m3839.sdk.common.http.callback.HttpCallback;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Delivers a non-success HTTP code on the main thread, with the connection's response message.
 */
public final class FailureTask implements Runnable {

    public final HttpCallback callback;

    public final int code;

    public final HttpURLConnection connection;

    public FailureTask(HttpCallback callback, int code, HttpURLConnection connection) {
        this.callback = callback;
        this.code = code;
        this.connection = connection;
    }

    @Override
    public void run() {
        if (callback != null) {
            try {
                // The connection is read after being posted from the worker; if the message cannot
                // be read, the callback is never called.
                callback.onFailure(code, connection.getResponseMessage());
            } catch (IOException ignored) {
            }
        }
    }
}
