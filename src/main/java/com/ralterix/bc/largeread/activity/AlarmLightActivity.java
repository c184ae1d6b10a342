/*
 * Configures the blinking base page as the alarm light, with back handed to a shared listener.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;

/**
 * The alarm light: red and black in turn.
 */
public class AlarmLightActivity extends BlinkLightActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so setUp runs before onResume starts the blinking.
        setUp("报警灯", R.color.color_ff0000, R.color.color_000000, new ClickDispatcher2(this, 24));
    }
}
