// Replacement for the outside SDK's response handler (com.m3839.sdk.common.http.callback): gets a
// 2xx body, or another status code with its message, on the worker thread.
package com.m3839.sdk.common.http.callback;

import com.m3839.sdk.common.http.response.ResponseBody;

import java.io.IOException;

public interface ResponseHandler {
    void onSuccess(ResponseBody response) throws IOException;

    void onFailure(int code, String message);
}
