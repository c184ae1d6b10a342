/*
 * Draws an animated loading ring: a translucent white circle with a coloured arc that grows and
 * shrinks while its middle turns once a second. onMeasure derives the circle, the arc rectangle
 * and the stroke from the measured size. onDraw reads the clock on each frame and invalidates
 * itself while shown, so frames keep coming.
 */
package com.ralrobex.pic_toolslibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LiquidCircleView extends View {

    public Paint arcPaint;
    public float viewWidth;
    public float viewHeight;
    public float diameter;
    public float strokeWidth;
    public long startTime = 0L;
    /**
     * 弧线所在的矩形区域
     */
    public RectF arcBounds = null;

    public LiquidCircleView(Context context) {
        super(context);
        init();
    }

    public LiquidCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcBounds = new RectF();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDraw(Canvas canvas) {
        long curTime = System.currentTimeMillis();
        //绘制背景圆
        int backgroundColor = Color.WHITE;
        arcPaint.setColor(backgroundColor);
        arcPaint.setAlpha(240);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2, arcPaint);

        //绘制圆弧
        arcPaint.setAlpha(255);
        int arcColor = 0xff5187f4;
        arcPaint.setColor(arcColor);
        // Elapsed time modulo one second gives a 0–360 degree phase. At 250 ms the phase is 90, so
        // the arc's middle sits at canvas angle 0 (3 o'clock) and the arc spans -45 to 45.
        float sweepAngle = (curTime - startTime) % 1000 * 1.f / 1000 * 360;
        float middleAngle = sweepAngle - 90;
        // Folding past 180 makes the arc grow to half a circle and then shrink back each second.
        // At 750 ms the phase of 270 becomes a 90 degree arc centred at 180 (9 o'clock).
        if(sweepAngle >= 180) {
            sweepAngle = 360 - sweepAngle;
        }
        canvas.drawArc(arcBounds, middleAngle - sweepAngle / 2, sweepAngle, false, arcPaint);
        //计算弧线两个端点
        float radius = diameter / 2;
        // Canvas angles run clockwise from 3 o'clock, and adding 90 measures them from 12 o'clock,
        // so x uses sine and y subtracts cosine. Canvas angle 0 gives x = centre + radius, y =
        // centre.
        double startRadians = (middleAngle - sweepAngle / 2 + 90) * Math.PI / 180;
        float startX = (float) (viewWidth / 2 + Math.sin(startRadians) * radius);
        float startY = (float) (viewHeight / 2 - Math.cos(startRadians) * radius);
        double endRadians = (middleAngle + sweepAngle / 2 + 90) * Math.PI / 180;
        float endX = (float) (viewWidth / 2 + Math.sin(endRadians) * radius);
        float endY = (float) (viewHeight / 2 - Math.cos(endRadians) * radius);
        //在弧线端点处绘制两个圆点
        arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, strokeWidth / 2, arcPaint);
        canvas.drawCircle(endX, endY, strokeWidth / 2, arcPaint);
        if (isShown()) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The circle takes 80% of the shorter side. A 200x300 view gives diameter 160, bounds
        // 20..180 by 70..230, and stroke 16.
        diameter = (viewWidth < viewHeight ? viewWidth : viewHeight) * 0.8f;
        arcBounds.left = (viewWidth - diameter) / 2;
        arcBounds.right = (viewWidth + diameter) / 2;
        arcBounds.top = (viewHeight - diameter) / 2;
        arcBounds.bottom = (viewHeight + diameter) / 2;
        strokeWidth = diameter / 10;
    }
}
