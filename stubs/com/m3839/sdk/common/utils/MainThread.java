// Replacement for the outside SDK's main-thread poster (com.m3839.sdk.common.utils): runs work on
// the main looper.
package com.m3839.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
