package com.jaygoo.widget;

/**
 * Stand-in for the jaygoo RangeSeekBar library's OnRangeChangedListener (not served).
 */
public interface OnRangeChangedListener {

    /** The value changed, by the user's drag or by {@link RangeSeekBar#setProgress(float)}. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The user put a finger on the bar ({@code isLeft}: on its left thumb, the only one here). */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** The user lifted the finger. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
