/*
 * Sets up the feedback screen by wiring its submit and back controls to shared click handlers.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;

/**
 * Feedback form of the picture tools, and the thanks shown once it is sent.
 */
public class PicFeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // The shared listener classes are told apart by the number passed with this activity.
        findViewById(R.id.feed_back_submit).setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.feed_back_back).setOnClickListener(new MultiClickListener(this, 3));
    }
}
