package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the jaygoo RangeSeekBar library (not served): a one-thumb horizontal slider between
 * a minimum and a maximum that reports its value to an {@link OnRangeChangedListener} while it is
 * dragged or set.
 */
public class RangeSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float value = 0f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's RangeSeekBar, which reads its look and range from the rsb attributes in
     * attrs, this stub passes attrs only to View and sets fixed colours.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFBDBDBD);
        progressPaint.setColor(0xFF1E88E5);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * No check is made here, unlike the library, which throws IllegalArgumentException when max is
     * not greater than min.
     */
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    /** Moves the thumb to {@code progress} (kept within the range) and reports it. */
    public void setProgress(float progress) {
        value = Math.max(minValue, Math.min(maxValue, progress));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, maxValue, false);
        }
    }

    /** The corner radius of the track. */
    public float getProgressRadius() {
        return getTrackHeight() / 2f;
    }

    private float getTrackHeight() {
        return getHeight() / 6f;
    }

    private float getThumbRadius() {
        return getHeight() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getThumbRadius();
        float top = (getHeight() - getTrackHeight()) / 2f;
        float bottom = top + getTrackHeight();
        float thumbX = xOf(value);
        canvas.drawRoundRect(radius, top, getWidth() - radius, bottom, getProgressRadius(), getProgressRadius(), trackPaint);
        canvas.drawRoundRect(radius, top, thumbX, bottom, getProgressRadius(), getProgressRadius(), progressPaint);
        canvas.drawCircle(thumbX, getHeight() / 2f, radius, progressPaint);
    }

    private float xOf(float v) {
        float span = getWidth() - 2 * getThumbRadius();
        return getThumbRadius() + span * (v - minValue) / (maxValue - minValue);
    }

    private float valueAt(float x) {
        float span = Math.max(1f, getWidth() - 2 * getThumbRadius());
        float fraction = Math.max(0f, Math.min(1f, (x - getThumbRadius()) / span));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                // fall through: the touch ends either way
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        value = valueAt(x);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, maxValue, true);
        }
    }
}
