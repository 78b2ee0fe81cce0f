/*
 * Delivers one failure result to an HttpCallback when run; HttpClient.handleResponse posts it
 * through MainThread.post for non-success HTTP status codes.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.http.callback.HttpCallback;

public final class FailureTask implements Runnable {

    public final HttpCallback callback;

    public final int code;

    public final String message;

    public FailureTask(HttpCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // A null callback makes the run a no-op.
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }
}
