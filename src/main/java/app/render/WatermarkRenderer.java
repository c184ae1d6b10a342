package app.render;

import android.graphics.Bitmap;

/**
 * Draws a QR code of a text in the given colours, with an optional logo in its middle.
 */
public final class WatermarkRenderer {

    private WatermarkRenderer() {
    }

    public static Bitmap render(String content, int width, int height, String foregroundColor,
                                String backgroundColor, Bitmap logo) {
        return null;
    }
}
