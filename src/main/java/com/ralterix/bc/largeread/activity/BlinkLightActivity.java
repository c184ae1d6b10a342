/*
 * Base for full-screen blinking lights: a subclass calls setUp in onCreate. The blink runnable,
 * started in onResume and removed in onPause, then flips the background between two colour
 * resources and reposts itself every BLINK_MS.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.light.listeners.NoTitleActivity;

/**
 * A full-screen light that switches between two colours every {@link #BLINK_MS} ms while shown:
 * the warning and the alarm light.
 */
public abstract class BlinkLightActivity extends NoTitleActivity {

    public static final long BLINK_MS = 500L;

    public View blinkView;
    /**
     * Colour resource ids, not colour values; null until setUp runs, which the first blink after
     * onResume depends on.
     */
    public int[] colors;
    public int shown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            // Cycles 0, 1, 0: from 0, (0 + 1) % 2 is 1, and from 1 it goes back to 0.
            shown = (shown + 1) % colors.length;
            blinkView.setBackgroundColor(getResources().getColor(colors[shown]));
            handler.postDelayed(this, BLINK_MS);
        }
    };

    /** Shows the page with {@code title}, blinking between the two colour resources. */
    protected void setUp(String title, int firstColor, int secondColor, View.OnClickListener back) {
        setContentView(R.layout.activity_blink_light);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.backIv).setOnClickListener(back);
        blinkView = findViewById(R.id.blink_view);
        colors = new int[]{firstColor, secondColor};
        blinkView.setBackgroundColor(getResources().getColor(firstColor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(blink, BLINK_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the pending post, so the chain stops while the page is hidden and each resume
        // starts only one chain.
        handler.removeCallbacks(blink);
    }
}
