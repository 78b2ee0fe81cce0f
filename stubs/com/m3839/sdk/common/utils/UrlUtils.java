// Replacement for the outside SDK's URL helpers (com.m3839.sdk.common.utils): UTF-8 URL-encoded
// k=v&k=v, and a URL with those params appended.
package com.m3839.sdk.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    public static String buildUrl(String url, Map<?, ?> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + encodeParams(params);
    }

    public static String encodeParams(Map<?, ?> params) throws UnsupportedEncodingException {
        StringBuilder encoded = new StringBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> param : params.entrySet()) {
                if (encoded.length() > 0) {
                    encoded.append('&');
                }
                encoded.append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        return encoded.toString();
    }
}
