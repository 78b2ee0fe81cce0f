/*
 * Launches the manifest's launcher activity under Robolectric and checks behaviour through log
 * output. The Cocos2dxJavascriptJavaBridge stub logs each script under its own tag, and the p stub
 * logs the message meant for the user under "p". Every test idles the main looper after acting,
 * because the stub SDK, ad and JS-thread calls all post their work there.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static AppActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume. The idle that follows runs
        // the posted TTAdSdk.start result, so later loads see the SDK as started.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launchSetsAppAndStartsTheAdSdk() {
        AppActivity activity = launch();

        assertSame(activity, AppActivity.app);
        // Expects the "success: 2222" line under the statusbar tag as a sign the ad SDK start went
        // through.
        assertTrue(logs("statusbar").contains("success: 2222"));
    }

    @Test
    public void rewardReachesTheJsCallback() {
        launch();

        NativeAndJsHelper.loadFullScreenVideoAd("someName");
        shadowOf(Looper.getMainLooper()).idle();

        // The callback name becomes a JS call with the argument 'success'.
        assertEquals(List.of("someName('success')"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void rewardThatFailsVerificationSkipsJs() {
        launch();

        // rewardValid is static, so the finally restores it whatever happens and later tests still
        // get a valid reward.
        TTRewardVideoAd.rewardValid = false;
        try {
            NativeAndJsHelper.loadFullScreenVideoAd("someName");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            TTRewardVideoAd.rewardValid = true;
        }

        assertEquals(List.of(), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void loadBeforeStartSucceedsShowsFailureAndSkipsJs() {
        launch();

        // The test expects a second initSdk to begin a new init and start. The stub TTAdNative
        // reads TTAdSdk.started when the load is called, not when its posted task runs. The load
        // therefore still sees false, even though start's success is queued ahead of it, and it
        // fails through onError.
        NativeAndJsHelper.initSdk();
        NativeAndJsHelper.loadFullScreenVideoAd("someName");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("广告拉取失败"), logs("p"));
        assertEquals(List.of(), logs("Cocos2dxJavascriptJavaBridge"));
    }
}
