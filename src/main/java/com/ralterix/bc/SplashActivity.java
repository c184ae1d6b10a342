/*
 * Starts the app: if consent is already stored, it waits DELAY_MS and hands off through
 * SplashNavigator; otherwise it shows ProtocolDialog first.
 */
package com.ralterix.bc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.dialog.ProtocolDialog;

import app.listeners.ProtocolListener;
import app.listeners.SplashNavigator;
import preference.PreferenceDelegate;

/**
 * The launcher: asks for consent on the first run, then opens the tools hub.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String AGREED_KEY = "protocol_agreed";
    public static final long DELAY_MS = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Reads the preferences that ToolsApplication.onCreate installs; a missing key counts as
        // not yet agreed.
        if (PreferenceDelegate.preference.getBoolean(AGREED_KEY, false)) {
            goOn();
        } else {
            new ProtocolDialog(this, new ProtocolListener(this)).show();
        }
    }

    /** Remembers the consent and goes on to the hub. */
    @SuppressLint("ApplySharedPref")
    public void onProtocolAgreed() {
        // commit() writes synchronously, which the SuppressLint allows, so the flag is stored
        // before moving on.
        PreferenceDelegate.preference.edit().putBoolean(AGREED_KEY, true).commit();
        goOn();
    }

    private void goOn() {
        // Posted on the main looper, so the navigator runs on the UI thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), DELAY_MS);
    }
}
