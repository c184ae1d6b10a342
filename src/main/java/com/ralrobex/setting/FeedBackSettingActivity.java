/*
 * Shows the feedback layout for the settings module and passes submit and back taps to shared
 * click listeners, each given this activity and a number.
 */
package com.ralrobex.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.click.MultiClickListener;

/**
 * Feedback form of the settings module, and the thanks shown once it is sent.
 */
public class FeedBackSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Submit uses MultiClickListener here but ClickDispatcher on FeedBackActivity, both with
        // 25.
        findViewById(R.id.feed_back_submit).setOnClickListener(new MultiClickListener(this, 25));
        findViewById(R.id.feed_back_back).setOnClickListener(new ClickDispatcher2(this, 15));
    }
}
