// Replacement for the outside SDK's response body (com.m3839.sdk.common.http.response).
package com.m3839.sdk.common.http.response;

import java.io.InputStream;

public class ResponseBody {
    private final InputStream stream;

    public ResponseBody(InputStream stream) {
        this.stream = stream;
    }

    public InputStream byteStream() {
        return stream;
    }
}
