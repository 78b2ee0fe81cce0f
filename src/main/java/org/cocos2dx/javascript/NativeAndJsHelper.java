/*
 * Connects a Cocos2d-x JavaScript game to the bytedance openadsdk rewarded-video SDK through
 * static methods. initSdk must run first: it initializes the SDK with mediation on, using the
 * activity held in app, creates the shared mTTAdNative, and starts the SDK in the background, only
 * logging the outcome. loadFullScreenVideoAd then builds a slot for codeId, loads a rewarded
 * video, attaches an interaction listener once the video is cached, and shows it on the same
 * activity. A valid reward is reported back to JavaScript by evaluating a call to the function the
 * caller named.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.m3839.sdk.common.a0.p;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeAndJsHelper {
    /**
     * Shared ad loader that every load goes through; it stays null until initSdk runs.
     */
    private static TTAdNative mTTAdNative;
    private static String appId = "YOUR_APP_ID";
    private static String appName = "硬币收集官";
    private static String codeId = "YOUR_CODE_ID";
    private static String logExtra = "";
    private static AdSlot adSlot;
    /**
     * Read once when the class is initialized, so AppActivity.app must already be set by then; a
     * later assignment to AppActivity.app is not seen here.
     */
    private static AppActivity app = AppActivity.app;
    /**
     * Reset to false at the start of each load and set to true when a video plays to the end;
     * being static, it is shared by all loads, so overlapping ads would overwrite each other's
     * value.
     */
    private static Boolean isVideoCompleted = false;

    /**
     * Builds a config whose controller allows phone-state use; initSdk builds its own config
     * inline rather than calling this.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                })
                .build();
    }
    public static void initSdk(){
        Log.d("statusbar", "onCreate: 1111111111111");
        // useMediation is paired with the MediationConfig below. The segment info and the custom
        // controller are empty anonymous subclasses, so their inherited behaviour applies.
        TTAdSdk.init(app,
                new TTAdConfig.Builder()
                        .appId(appId) //穿山甲媒体平台的应用ID
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(appName) //应用名称
                        .titleBarTheme(1) //落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //打开调试日志
                        .useMediation(true)
                        .setMediationConfig(new MediationConfig.Builder()
                                .setMediationConfigUserInfoForSegment(new MediationConfigUserInfoForSegment() {

                                })
                                .build())
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .customController(new TTCustomController() {

                        })
                        .build());
        // The ad native is created once the SDK has its config; loads made before start reports
        // success may fail.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(app);

        // start runs in the background; neither callback retries or notifies JavaScript, so a
        // failure shows up only in the log.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("statusbar", "success: 2222");
            }
            @Override
            public void fail(int code, String msg) {
                Log.d("statusbar", "fail: 2222");
                Log.d("statusbar", "fail: 2222" + code);
                Log.d("statusbar", "fail: 2222" + msg);
            }
        });
        Log.d("statusbar", "endCreate: 1111111111111");
    }

    /**
     * Fetches a rewarded video and shows it as soon as it is cached; the JS function named by
     * emptyAdCallbackName is called with 'success' only when a valid reward arrives. Requires initSdk
     * to have run first, since mTTAdNative is null until then.
     */
    public static void loadFullScreenVideoAd(final String emptyAdCallbackName) {

          Log.d("statusbar", "loadFullScreenVideoAd: aa");
          // A new local slot is built on every call and shadows the static adSlot field, which
          // this code never assigns.
          AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build();
          Log.d("statusbar", "loadFullScreenVideoAd: aa");
          isVideoCompleted=false;
          // Every result of the load arrives through this listener. onError passes a message to
          // p.b and never calls back into JavaScript, so the JS side gets no reply when the load
          // fails.
          mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
              @Override
              public void onError(int code, String message) {
                  Log.d("statusbar", "loadFullScreenVideoAd: err");
                  Log.d("statusbar", "onError: " + code);
                  Log.d("statusbar", "onError: " + message);
                  p.b("广告拉取失败");
              }
              @Override
              public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                  Log.d("statusbar", "loadFullScreenVideoAd: onRewardVideoAdLoad");
              }

              // The no-argument cached callback only logs; the ad is shown by the overload that
              // receives it.
              @Override
              public void onRewardVideoCached() {
                  Log.d("statusbar", "loadFullScreenVideoAd: aa");

              }
              @Override
              public void onRewardVideoCached(TTRewardVideoAd ad) {
                  Log.d("statusbar", "loadFullScreenVideoAd: sssssssssssssssssssss");
                  Log.d("statusbar", logExtra);
                  // The listener is attached before showRewardVideoAd, so it is in place for every
                  // event raised while the ad is shown.
                  ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                      @Override
                      public void onAdShow() {
                          Log.d("statusbar", "onAdShow: 广告展示");
                      }
                      @Override
                      public void onAdVideoBarClick() {
                          Log.d("statusbar", "onAdShow: 广告点击");
                      }
                      @Override
                      public void onAdClose() {
                          Log.d("statusbar", "onAdShow: 广告关闭");
                      }

                      //视频播放完成回调
                      @Override
                      public void onVideoComplete() {
                          isVideoCompleted=true;
                          Log.d("statusbar", "onAdShow: 广告素材播放完成，例如视频未跳过，完整的播放了");
                      }

                      @Override
                      public void onVideoError() {
                          Log.d("statusbar", "onAdShow: 广告展示时出错");
                          p.b("广告展示时出错");
                      }

                      //奖励验证回调，此处不做处理
                      @Override
                      public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String error) {

                      }

                      // An invalid reward returns silently, so the JS callback runs only for a
                      // valid one. For example, with emptyAdCallbackName "onReward" the evaluated
                      // script is onReward('success').
                      @Override
                      public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                          Log.d("statusbar", "onAdShow: 奖励发放");
                          if (!isRewardValid) {
                              return;
                          }
                          // evalString is posted to the Cocos GL thread, where the JS engine runs,
                          // instead of running on the thread that delivers the SDK callback.
                          app.runOnGLThread(new Runnable() {
                              @Override
                              public void run() {
                                  Cocos2dxJavascriptJavaBridge.evalString(emptyAdCallbackName+"('success')");
                              }
                          });
                      }

                      @Override
                      public void onSkippedVideo() {
                          Log.d("statusbar", "onAdShow: 用户在观看时点击了跳过");
                      }
                  });
                  Log.d("statusbar", "onRewardVideoCached: xxxxxxxxxx");
                  // Shows the ad on the game activity as soon as it is cached, so loading and
                  // showing happen in a single call for the caller.
                  ad.showRewardVideoAd(app);
              }
          });
    }
}
