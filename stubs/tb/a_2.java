package tb;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import markmodel.ImageMark;
import markmodel.TextMark;
import watermark.WatermarkRenderer;

/**
 * Stand-in: the watermark library's Watermark ({@link WatermarkRenderer}) under the shortened name
 * some callers use; {@code d} is the marked picture.
 */
public class a_2 extends WatermarkRenderer {

    public final Bitmap d;

    public a_2(Context context, Bitmap background, ImageMark image, List<? extends ImageMark> images,
               TextMark text, List<? extends TextMark> texts, boolean tile) {
        super(context, background, image, images, text, texts, tile);
        d = outputImage;
    }
}
