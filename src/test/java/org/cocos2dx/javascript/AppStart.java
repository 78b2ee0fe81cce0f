package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, the Android host here, with its log printed: the launcher
 * activity from the manifest, then the game JS's call for a rewarded video with the callback name
 * given as -Dcallback. Not part of the default test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends the log to stdout, so a run shows every tag.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is read from the manifest rather than named, so this follows whatever the
        // manifest declares.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Idling here lets the ad SDK's start report before the load below is made.
        shadowOf(Looper.getMainLooper()).idle();

        // Without -Dcallback, the callback name is onRewardArrived.
        NativeAndJsHelper.loadFullScreenVideoAd(System.getProperty("callback", "onRewardArrived"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
