// Stand-in for the ad SDK's rewarded video (com.bytedance.sdk.openadsdk): no video is played;
// showing it runs the listener through a whole, unskipped playback on the main looper. The reward
// passes verification unless a test has set rewardValid to false.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTRewardVideoAd {
    public static boolean rewardValid = true;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String error);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TTAdSdk.TAG, "showing rewarded video in " + activity.getClass().getSimpleName());
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(rewardValid, 1, "reward", 0, "");
                listener.onRewardArrived(rewardValid, 0, new Bundle());
                listener.onAdClose();
            }
        });
    }
}
