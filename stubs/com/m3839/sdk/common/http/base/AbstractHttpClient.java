// Replacement for the outside SDK's HTTP client base (com.m3839.sdk.common.http.base): the
// settings, the 2xx rule and the hand-off of a response to its handler.
package com.m3839.sdk.common.http.base;

import com.m3839.sdk.common.http.callback.HttpCallback;
import com.m3839.sdk.common.http.callback.ResponseHandler;
import com.m3839.sdk.common.http.response.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractHttpClient {
    public String tag = getClass().getSimpleName();
    protected int connectTimeout = 15000;
    protected int readTimeout = 15000;

    public abstract void get(String url, Map<String, Object> params, Map<String, String> headers, HttpCallback callback);

    public abstract void post(String url, Map<String, Object> params, Map<String, String> headers, HttpCallback callback);

    public abstract void postJson(String url, JSONObject object, HttpCallback callback);

    public boolean isSuccess(int code) {
        return code >= 200 && code < 300;
    }

    public void processResponse(HttpURLConnection connection, ResponseHandler handler) throws IOException {
        int code = connection.getResponseCode();
        if (isSuccess(code)) {
            handler.onSuccess(new ResponseBody(connection.getInputStream()));
        } else {
            handler.onFailure(code, connection.getResponseMessage());
        }
    }

    public void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
