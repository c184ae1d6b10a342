/*
 * Shows a fixed page titled for body recognition, whose back button is handled by a
 * ClickDispatcher.
 */
package com.ralrobex.scanlibrary.camera;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;

/**
 * Body-scan details: a titled page whose back button closes it.
 */
public class BodyScanDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view in this layout is overwritten right after with this page's own title.
        setContentView(R.layout.activity_scan_page);
        ((TextView) findViewById(R.id.title_tv)).setText("人体识别");
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher(this, 13));
    }
}
