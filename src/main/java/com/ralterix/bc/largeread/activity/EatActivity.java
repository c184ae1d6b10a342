/*
 * Shows a bare web page whose address is the KEY extra, on the shared web-page layout; back closes
 * it.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.jiashixing.wfyidong.R;

import app.light.listeners.NoTitleActivity;

/**
 * Shows the page at the address under "KEY" (the traffic-sign and solar-term pages).
 */
public class EatActivity extends NoTitleActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only back_icon and web_view from that layout are used here; the title text keeps
        // whatever the layout gives it.
        setContentView(R.layout.activity_web_page);
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("KEY"));
    }
}
