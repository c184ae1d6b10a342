/*
 * Shows the settings module's about screen on the layout AboutToolActivity also uses, titled from
 * a string resource with a fixed version text, and hands back and entry taps to shared listener
 * classes.
 */
package com.ralrobex.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;

/**
 * About page of the settings module; ten taps on its entry copy the device id.
 */
public class AboutToolSetActivity extends AppCompatActivity {

    public int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.about_us);
        ((TextView) findViewById(R.id.version_text)).setText("V1.0.0");
        // Each listener gets this activity and a number; the same classes serve other screens with
        // other numbers.
        findViewById(R.id.back_view).setOnClickListener(new MultiClickListener(this, 24));
        findViewById(R.id.entry_view).setOnClickListener(new ClickDispatcher(this, 23));
    }
}
