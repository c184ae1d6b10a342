/*
 * Prepares shared state before any screen runs: it puts the app's private preferences into
 * PreferenceDelegate and sets up the toast helper.
 */
package com.ralterix.bc;

import android.app.Application;
import android.content.Context;

import preference.PreferenceDelegate;
import com.hjq.toast.ToastUtils;

/**
 * Sets up what every screen shares: the app's preferences and the toast helper.
 */
public class ToolsApplication extends Application {

    public static final String PREFERENCES_NAME = "tools_settings";

    @Override
    public void onCreate() {
        super.onCreate();
        // SplashActivity reads this at launch, so it must be assigned here first.
        PreferenceDelegate.preference = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        ToastUtils.init(this);
    }
}
