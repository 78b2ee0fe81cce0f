// Stand-in for the ad SDK's ad loader (com.bytedance.sdk.openadsdk): no ad network. A load made
// before TTAdSdk.start's success has arrived fails through onError; after it, a rewarded video is
// loaded and cached at once. Callbacks arrive on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        final boolean started = TTAdSdk.started;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    listener.onError(-2, "TTAdSdk has not started yet");
                    return;
                }
                Log.i(TTAdSdk.TAG, "rewarded video loaded: codeId=" + adSlot.codeId + ", loadType=" + adSlot.adLoadType);
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
