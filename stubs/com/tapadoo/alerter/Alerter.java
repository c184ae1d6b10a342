package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Tapadoo Alerter library's top banner (not served): a coloured bar with a title and a
 * text laid over the top of the activity's content, hidden again after a few seconds.
 */
public class Alerter {

    public static final long DURATION_MS = 3000L;

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int color = Color.parseColor("#2196F3");

    public Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setTitle(int titleRes) {
        return setTitle(activity.getString(titleRes));
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setText(int textRes) {
        return setText(activity.getString(textRes));
    }

    public Alerter setBackgroundColorInt(int color) {
        this.color = color;
        return this;
    }

    /** Shows the banner on the main thread. */
    public void show() {
        // This show returns nothing, while the library's show returns the Alert view it adds.
        new Handler(Looper.getMainLooper()).post(this::attach);
    }

    private void attach() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(color);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        banner.addView(line(title, 18));
        banner.addView(line(text, 14));
        content.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.setOnClickListener(v -> content.removeView(banner));
        banner.postDelayed(() -> content.removeView(banner), DURATION_MS);
    }

    private TextView line(CharSequence value, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
