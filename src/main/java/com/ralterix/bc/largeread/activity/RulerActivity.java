/*
 * Fills the screen with a ruler view whose spacing comes from the display's vertical dots per
 * inch, so that a millimetre on the drawing matches a millimetre of glass.
 */
package com.ralterix.bc.largeread.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.light.listeners.NoTitleActivity;

/**
 * An on-screen ruler: a tick every millimetre down the left edge, longer every 5 mm, numbered
 * every centimetre, spaced by the screen's real density.
 */
public class RulerActivity extends NoTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RulerView(this));
    }

    /** Draws the ruler. */
    public static class RulerView extends View {

        public static final float MM_PER_INCH = 25.4f;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** Pixels per millimetre along the screen's height. */
        public final float pixelsPerMm;

        public RulerView(Context context) {
            super(context);
            // ydpi / 25.4 gives pixels per millimetre. At 420 dpi that is about 16.5 px, so the
            // labels set below are about 66 px tall.
            pixelsPerMm = context.getResources().getDisplayMetrics().ydpi / MM_PER_INCH;
            setBackgroundColor(0xFFFFF8E1);
            paint.setColor(0xFF000000);
            paint.setStrokeWidth(1f);
            paint.setTextSize(4 * pixelsPerMm);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Ticks run from the top until the next one would pass the view's height.
            for (int mm = 0; mm * pixelsPerMm <= getHeight(); mm++) {
                float y = mm * pixelsPerMm;
                // Tick length in mm is 8 at each centimetre, 6 at each odd half-centimetre and 4
                // otherwise. At mm 15 the first test fails and the second gives 6.
                float length = mm % 10 == 0 ? 8 : mm % 5 == 0 ? 6 : 4;
                canvas.drawLine(0, y, length * pixelsPerMm, y, paint);
                if (mm % 10 == 0) {
                    // The label is the centimetre count, drawn 10 mm in from the edge. Its
                    // baseline is at least the text size, so the 0 at the top is not cut off above
                    // the view.
                    canvas.drawText(String.valueOf(mm / 10), 10 * pixelsPerMm, Math.max(y + 1.5f * pixelsPerMm, paint.getTextSize()), paint);
                }
            }
        }
    }
}
