// Stand-in for the Cocos2d-x engine's Java-to-JS bridge (org.cocos2dx.lib). There is no JS engine
// here: the script it is handed is written to the log, so a run shows what reached the JS.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
