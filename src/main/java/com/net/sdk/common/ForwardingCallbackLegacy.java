/*
 * Wraps an HttpCallback as a ResponseHandler for HttpClient.post, with the same flow as the
 * wrapper used by get. onSuccess reads the whole body into a String on the calling thread and then
 * posts delivery through MainThread.post, while onFailure posts the code and message unchanged.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.MainThread;
import com.m3839.sdk.common.utils.StreamReader;
import com.m3839.sdk.common.http.response.ResponseBody;
import com.m3839.sdk.common.http.callback.HttpCallback;
import com.m3839.sdk.common.http.callback.ResponseHandler;

import java.io.IOException;

public final class ForwardingCallbackLegacy implements ResponseHandler {

    public final HttpCallback callback;

    public ForwardingCallbackLegacy(HttpCallback callback) {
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
        // If readStream throws, the IOException leaves onSuccess and the callback is not invoked.
        final String text = StreamReader.readStream(response.byteStream());
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    try {
                        callback.onSuccess(text);
                    } catch (Exception e) {
                        // Exceptions thrown by the callback are printed and go no further.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
