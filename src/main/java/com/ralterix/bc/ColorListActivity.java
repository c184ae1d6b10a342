/*
 * Shows the colour list, whose entries come entirely from the layout; the code only titles it and
 * routes back.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;

/**
 * Colour list: named colours, each on a swatch of itself.
 */
public class ColorListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_list);
        ((TextView) findViewById(R.id.title_tv)).setText("颜色表");
        // A shared listener given this activity and 19, as other screens get other numbers.
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 19));
    }
}
