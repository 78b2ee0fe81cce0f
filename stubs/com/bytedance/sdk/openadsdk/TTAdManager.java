// Stand-in for the ad SDK's manager (com.bytedance.sdk.openadsdk): it hands out the ad native.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
