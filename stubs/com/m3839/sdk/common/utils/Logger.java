// Replacement for the outside SDK's logger (com.m3839.sdk.common.utils): writes to android.util.Log.
package com.m3839.sdk.common.utils;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
