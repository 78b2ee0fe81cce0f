/*
 * Delivers the response text to an HttpCallback when run; HttpClient.handleResponse posts it for
 * success codes.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.http.callback.HttpCallback;

public final class SuccessTask implements Runnable {

    public final HttpCallback callback;

    public final String result;

    public SuccessTask(HttpCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    public void run() {
        if (callback != null) {
            // Exceptions from onSuccess are discarded without logging.
            try {
                callback.onSuccess(result);
            } catch (Exception e) {
            }
        }
    }
}
