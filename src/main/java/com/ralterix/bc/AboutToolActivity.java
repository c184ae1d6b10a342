/*
 * Shows the about layout with a hard-coded title and version; back simply closes the screen.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

/**
 * The about page: title, app name and version.
 */
public class AboutToolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool);
        // Finishing returns to whatever screen started this one; no listener class is involved.
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText("关于我们");
        ((TextView) findViewById(R.id.version_text)).setText("V1.0.0");
    }
}
