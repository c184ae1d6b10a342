package com.ralterix.bc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

/**
 * The feedback form, and the thanks shown once it is sent.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }
}
