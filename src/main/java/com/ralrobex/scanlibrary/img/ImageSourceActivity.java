/*
 * A titled page on the shared scan layout; its only wiring hands the back button to a shared click
 * handler given this activity.
 */
package com.ralrobex.scanlibrary.img;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.MultiClickListener;

/**
 * Image recognition source: a titled page whose back button closes it.
 */
public class ImageSourceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_page);
        ((TextView) findViewById(R.id.title_tv)).setText("图片来源");
        // The back button's handler receives this activity, so the handler acts on this screen.
        findViewById(R.id.backIv).setOnClickListener(new MultiClickListener(this, 18));
    }
}
