/*
 * Configures the inherited blink light, after the base onCreate has run, with the warning title,
 * the red and blue colours, and a ClickHandler with index 7.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;

import com.jiashixing.wfyidong.R;

import app.listeners.ClickHandler;

/**
 * The warning light: red and blue in turn.
 */
public class WarningLightActivity extends BlinkLightActivity {

    public static final int CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("警示灯", R.color.color_ff0000, R.color.color_0000ff, new ClickHandler(this, 7));
    }
}
