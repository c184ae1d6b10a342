/*
 * Fills the scan-page layout, sets its title to 人像图片 (portrait pictures) and gives back-button
 * clicks to a MultiClickListener built with this activity and the code 21.
 */
package com.ralrobex.scanlibrary.img;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.MultiClickListener;

/**
 * People pictures: a titled page whose back button closes it.
 */
public class PeoplePicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, because findViewById finds no views until a content
        // view is set, and the cast calls would then fail on null.
        setContentView(R.layout.activity_scan_page);
        ((TextView) findViewById(R.id.title_tv)).setText("人像图片");
        findViewById(R.id.backIv).setOnClickListener(new MultiClickListener(this, 21));
    }
}
