package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the QuadFlask colour picker's wheel renderers (not served): draws the wheel as rings
 * of colour dots, hue around the centre and saturation outwards, at the picker's lightness. The
 * flower wheel grows its dots towards the rim; the circle wheel keeps them one size.
 */
public class ColorWheelRenderer {

    public final boolean flower;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Here one concrete class draws every wheel, whereas in the library ColorWheelRenderer is an
     * interface that separate flower and simple renderers implement.
     */
    public ColorWheelRenderer(boolean flower) {
        this.flower = flower;
    }

    public void draw(Canvas canvas, float centerX, float centerY, float radius, int density,
                     float lightness, int alpha) {
        int rings = Math.max(2, density);
        float hsv[] = new float[3];
        hsv[2] = lightness;
        float step = radius / rings;
        for (int ring = 0; ring < rings; ring++) {
            float ringRadius = ring * step;
            int dots = ring == 0 ? 1 : ring * 6;
            float dotRadius = flower ? step * (0.3f + 0.3f * ring / rings) : step * 0.4f;
            hsv[1] = (float) ring / (rings - 1);
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(alpha, hsv));
                canvas.drawCircle(centerX + (float) (ringRadius * Math.cos(angle)),
                        centerY + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
            }
        }
    }
}
