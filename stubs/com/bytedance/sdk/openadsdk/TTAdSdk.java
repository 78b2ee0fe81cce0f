// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk), which no registry serves
// here: no ad network, no art. init records the config and begins a new start; start reports on
// the main looper, and until its success has arrived every load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig config;
    static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        started = false;
        Log.i(TAG, "init: appId=" + adConfig.appId + ", appName=" + adConfig.appName);
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config == null) {
                    callback.fail(-1, "TTAdSdk.init has not been called");
                    return;
                }
                started = true;
                Log.i(TAG, "start: success");
                callback.success();
            }
        });
    }
}
