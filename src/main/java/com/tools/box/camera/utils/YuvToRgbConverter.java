/*
 * Turns a YUV_420_888 camera Image into ARGB pixels one pixel at a time and copies them into the
 * caller's bitmap, reusing one int array across frames of the same size.
 */
package com.tools.box.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Converts camera frames (YUV_420_888) into ARGB bitmaps, in plain Java (BT.601 colours).
 */
public class YuvToRgbConverter {

    private int[] pixels = new int[0];

    public YuvToRgbConverter(Context context) {
    }

    /** Fills {@code output} (the frame's size) with the frame's colours. */
    public void yuvToRgb(Image image, Bitmap output) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        // The array is replaced only when the frame size changes, so a stream of equal-sized
        // frames allocates once.
        if (pixels.length != width * height) {
            pixels = new int[width * height];
        }
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = yBuffer.get(row * yRowStride + col * yPixelStride) & 0xff;
                // Each chroma sample covers a 2 x 2 block, so column 5, row 3 reads the chroma at
                // column 2, row 1. The U plane's strides also serve V, since this format gives
                // both planes the same strides.
                int uvIndex = (row / 2) * uvRowStride + (col / 2) * uvPixelStride;
                int u = (uBuffer.get(uvIndex) & 0xff) - 128;
                int v = (vBuffer.get(uvIndex) & 0xff) - 128;
                // With Y at 100 and U and V bytes of 128, the offsets are zero and the pixel is
                // grey 100. A V byte of 178 lifts red to 100 + 1.402 * 50 = 170, and clamp keeps a
                // sum such as 278 at 255.
                int r = clamp(Math.round(y + 1.402f * v));
                int g = clamp(Math.round(y - 0.344f * u - 0.714f * v));
                int b = clamp(Math.round(y + 1.772f * u));
                pixels[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        // output must be mutable and at least width by height, or setPixels throws.
        output.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
