/*
 * Shows the feedback layout and routes submit and back taps to shared listeners given this
 * activity.
 */
package com.ralterix.bc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;

/**
 * The feedback form, and the thanks shown once it is sent.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // The same layout FeedBackSettingActivity uses, with the listener classes for submit and
        // back switched.
        findViewById(R.id.feed_back_submit).setOnClickListener(new ClickDispatcher(this, 25));
        // any code outside 0-28 is this screen's back
        findViewById(R.id.feed_back_back).setOnClickListener(new MultiClickListener(this, 29));
    }
}
