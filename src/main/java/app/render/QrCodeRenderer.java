/*
 * Encodes the text with ZXing into a BitMatrix and paints set modules in the foreground colour and
 * the rest in the background colour. It then optionally scales a logo into the centre fifth of the
 * image.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code of a text in the given colours, with an optional logo in its middle.
 */
public final class QrCodeRenderer {

    private QrCodeRenderer() {
    }

    /**
     * @return the code, at least {@code width} x {@code height} pixels (never smaller than its
     *         modules need), or null when the text cannot be encoded
     */
    public static Bitmap render(String content, int width, int height, String foregroundColor,
                                String backgroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-Latin text, such as Chinese, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // the highest level still reads with a fifth of the code hidden under the logo
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Uses a one-module quiet zone instead of ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // The matrix can be larger than requested when the code needs more modules, so the bitmap
        // takes the matrix's real size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Accepts strings such as "#RRGGBB"; Color.parseColor throws IllegalArgumentException for
        // a string it cannot parse.
        int foreground = Color.parseColor(foregroundColor);
        int background = Color.parseColor(backgroundColor);
        // One int per pixel, so 500 x 500 needs 250,000 ints, about 1 MB.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            int logoWidth = w / 5;
            int logoHeight = h / 5;
            // For w = h = 500, the logo is 100 x 100, spanning 200 to 300 on both axes; drawBitmap
            // scales the logo to fill that rectangle.
            Rect centre = new Rect((w - logoWidth) / 2, (h - logoHeight) / 2, (w + logoWidth) / 2, (h + logoHeight) / 2);
            new Canvas(bitmap).drawBitmap(logo, null, centre, null);
        }
        return bitmap;
    }
}
