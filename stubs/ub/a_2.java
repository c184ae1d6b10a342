package ub;

import android.graphics.Bitmap;

import markmodel.ImageMark;

/**
 * Stand-in: the watermark library's image mark ({@link ImageMark}) under the shortened name some
 * callers use.
 */
public class a_2 extends ImageMark {

    public a_2(Bitmap image) {
        super(image);
    }
}
