package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.watermark.androidwm.bean.WatermarkImage;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.List;

/**
 * Stand-in for the AndroidWM watermark library's Watermark (not served): draws the text and image
 * marks on a copy of the background, once at their position or, in tile mode, repeated over the
 * whole picture; the result is {@link #outputImage}.
 */
public class Watermark {

    /**
     * A public field in this stub, while the library's Watermark keeps the result private and
     * gives it through getOutputImage.
     */
    public final Bitmap outputImage;

    public Watermark(Context context, Bitmap background, WatermarkImage image, List<? extends WatermarkImage> images,
                     WatermarkText text, List<? extends WatermarkText> texts, boolean tile) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(outputImage);
        if (image != null) {
            drawImage(canvas, image, tile);
        }
        for (WatermarkImage mark : images) {
            drawImage(canvas, mark, tile);
        }
        if (text != null) {
            drawText(canvas, text, tile);
        }
        for (WatermarkText mark : texts) {
            drawText(canvas, mark, tile);
        }
    }

    private void drawText(Canvas canvas, WatermarkText mark, boolean tile) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mark.textColor);
        paint.setAlpha(Math.max(0, Math.min(255, mark.alpha)));
        paint.setTextSize(mark.size);
        String[] lines = String.valueOf(mark.text).split("\n", -1);
        float lineHeight = paint.getFontSpacing();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        float height = lineHeight * lines.length;
        draw(canvas, mark.position.positionX, mark.position.positionY, mark.position.rotation, width, height, tile, (x, y) -> {
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], x, y + lineHeight * (i + 1), paint);
            }
        });
    }

    private void drawImage(Canvas canvas, WatermarkImage mark, boolean tile) {
        if (mark.image == null) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.max(0, Math.min(255, mark.alpha)));
        float width = (float) (canvas.getWidth() * mark.size);
        float height = width * mark.image.getHeight() / Math.max(1, mark.image.getWidth());
        draw(canvas, mark.position.positionX, mark.position.positionY, mark.position.rotation, width, height, tile, (x, y) ->
                canvas.drawBitmap(mark.image, null, new Rect(Math.round(x), Math.round(y),
                        Math.round(x + width), Math.round(y + height)), paint));
    }

    /** Places one mark of the given size at (x, y) (fractions), or in a grid over the picture. */
    private static void draw(Canvas canvas, double x, double y, double rotation, float width, float height,
                             boolean tile, Stamp stamp) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        canvas.save();
        canvas.rotate((float) rotation, w / 2f, h / 2f);
        if (tile) {
            // marks side by side and row under row, as a repeating tile of the mark's own size
            float stepX = Math.max(1, width);
            float stepY = Math.max(1, height);
            float reach = (float) Math.hypot(w, h);
            for (float ty = -reach; ty < reach; ty += stepY) {
                for (float tx = -reach; tx < reach; tx += stepX) {
                    stamp.at(tx, ty);
                }
            }
        } else {
            stamp.at((float) (x * w), (float) (y * h));
        }
        canvas.restore();
    }

    private interface Stamp {
        void at(float x, float y);
    }
}
