// Stand-in for the outside SDK's message to the user (com.m3839.sdk.common, under its given
// obfuscated name): the message is written to the log.
package com.m3839.sdk.common.a0;

import android.util.Log;

public class p {

    public static void b(String message) {
        Log.i("p", message);
    }
}
