/*
 * Adapts a ResponseHandler result into HttpCallback calls. The response body is read into a String
 * on the thread that calls onSuccess, and both outcomes are then handed to the wrapped callback
 * through MainThread.post. HttpClient.get wraps its callback in this class.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.MainThread;
import com.m3839.sdk.common.utils.StreamReader;
import com.m3839.sdk.common.http.response.ResponseBody;
import com.m3839.sdk.common.http.callback.HttpCallback;
import com.m3839.sdk.common.http.callback.ResponseHandler;

import java.io.IOException;

public final class ForwardingCallback implements ResponseHandler {

    public final HttpCallback callback;

    public ForwardingCallback(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final int code, final String message) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    @Override
    public void onSuccess(ResponseBody response) throws IOException {
        // Reading happens before posting, so only the String crosses threads; an IOException here
        // propagates to the caller and nothing is posted.
        final String text = StreamReader.readStream(response.byteStream());
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    try {
                        callback.onSuccess(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
