/*
 * Shows a titled web page from two string extras; binding is public so a subclass can change its
 * views after this onCreate.
 */
package com.ralterix.bc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import binding.WebPageBinding;

/**
 * Shows a policy page: the title under "TITLE", the web page at the address under "CONTENT".
 */
public class PolicyToolActivity extends AppCompatActivity {

    public WebPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        binding = new WebPageBinding(findViewById(R.id.root_layout), findViewById(R.id.back_icon),
                findViewById(R.id.title_bar), findViewById(R.id.title_text), findViewById(R.id.web_view));
        binding.titleText.setText(getIntent().getStringExtra("TITLE"));
        // CONTENT is passed to loadUrl unchanged, so callers must put a full address there.
        binding.webView.loadUrl(getIntent().getStringExtra("CONTENT"));
        // A default that subclasses may replace, as PolicyToolsSetActivity does.
        binding.backIcon.setOnClickListener(v -> finish());
    }
}
