/*
 * Positions and recolours a ring view for tap-to-focus. startFocus centres the ring on the tap and
 * shows the focusing image. Either result swaps the image and schedules one shared hide runnable.
 * Each call first cancels that runnable, so a hide left over from an earlier focus cannot cut off
 * a newer ring.
 */
package com.ralrobex.scanlibrary.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jiashixing.wfyidong.R;

/**
 * The focus ring shown where the camera preview was tapped; the focus result is reported to it. It
 * is white while focusing, green when focused, red when focusing failed, and hides a moment after
 * the result.
 */
public class FocusImageView extends AppCompatImageView {

    /** How long the result stays on screen. */
    public static final long RESULT_MILLIS = 1000;

    /**
     * A single instance, so removeCallbacks finds the pending hide.
     */
    private final Runnable hide = () -> setVisibility(View.GONE);

    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the ring centred on {@code point} (in the parent's pixels). */
    public void startFocus(Point point) {
        removeCallbacks(hide);
        // Uses the ring's current size: an 80-pixel ring tapped at (300, 500) lands at x 260, y
        // 460; before layout the size is 0 and its corner sits on the point.
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        setImageResource(R.drawable.focus_focusing);
        setVisibility(View.VISIBLE);
    }

    public void onFocusSuccess() {
        showResult(R.drawable.focus_focused);
    }

    public void onFocusFailed() {
        showResult(R.drawable.focus_failed);
    }

    private void showResult(int ring) {
        setImageResource(ring);
        setVisibility(View.VISIBLE);
        // Cancels an earlier pending hide so two quick results leave the ring up for the full time
        // after the last one.
        removeCallbacks(hide);
        postDelayed(hide, RESULT_MILLIS);
    }
}
