/*
 * Turns raw touch events on a preview into four callbacks. Android's gesture detectors supply taps
 * and pinches, while drag start and end are read straight from the down and up actions. The
 * listener owns both detectors; gestureCallback may be set or replaced at any time, and while it
 * is null every callback is skipped.
 */
package com.ralrobex.scanlibrary.camera.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns touches on a camera preview into gestures for {@link #gestureCallback}: a single tap (to
 * focus), a pinch (the scale factor) and the start and end of a drag.
 */
public class CameraXPreviewViewTouchListener implements View.OnTouchListener {

    /**
     * Null until a caller sets it; each callback below checks it on every event.
     */
    public GestureListener gestureCallback;

    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;

    public CameraXPreviewViewTouchListener(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (gestureCallback != null) {
                    gestureCallback.onSingleTap(e.getX(), e.getY());
                }
                // Returning true marks the tap handled; the result is not used by onTouch, which
                // returns true regardless.
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (gestureCallback != null) {
                    gestureCallback.onZoom(detector.getScaleFactor());
                }
                // Returning true makes the detector restart its measurement, so each factor is the
                // change since the last call (for example 1.05 then 1.03), not a running total;
                // the receiver multiplies them.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The tap detector is not fed while a pinch is in progress, so a pinch is not also read as
        // a tap.
        if (!scaleDetector.isInProgress()) {
            tapDetector.onTouchEvent(event);
        }
        if (gestureCallback != null) {
            // Down and up are reported for every touch, so a plain tap also yields a drag start
            // and end around its onSingleTap.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                gestureCallback.onDragStart(event.getX(), event.getY());
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                gestureCallback.onDragEnd(event.getX(), event.getY());
            }
        }
        // Claiming every event keeps the following moves and the up reaching this listener.
        return true;
    }

    /** What the preview's gestures are told to. */
    public interface GestureListener {
        void onSingleTap(float x, float y);

        void onZoom(float scaleFactor);

        void onDragStart(float x, float y);

        void onDragEnd(float x, float y);
    }
}
