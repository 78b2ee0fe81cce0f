package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It publishes itself in app before NativeAndJsHelper is first touched,
 * since that class reads AppActivity.app once at class initialization.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before initSdk, the first call into NativeAndJsHelper here.
        app = this;
        NativeAndJsHelper.initSdk();
    }
}
