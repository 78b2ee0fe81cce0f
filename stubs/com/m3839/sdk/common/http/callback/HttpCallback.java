// Replacement for the outside SDK's request callback (com.m3839.sdk.common.http.callback).
package com.m3839.sdk.common.http.callback;

public interface HttpCallback {
    void onSuccess(String result);

    void onFailure(int code, String message);
}
