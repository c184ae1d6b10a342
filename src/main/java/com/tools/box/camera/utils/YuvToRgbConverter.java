package com.tools.box.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;

/**
 * Converts camera frames (YUV_420_888) into ARGB bitmaps.
 */
public class YuvToRgbConverter {

    public YuvToRgbConverter(Context context) {
    }

    public void yuvToRgb(Image image, Bitmap output) {
    }
}
