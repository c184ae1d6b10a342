package com.watermark.androidwm.bean;

import android.graphics.Bitmap;

/**
 * Stand-in for the AndroidWM watermark library's WatermarkImage (not served): a picture laid over
 * the background, its size as a fraction of the background's width, its alpha (0-255) and position.
 */
public class WatermarkImage {

    /**
     * Public fields here, while the library's WatermarkImage sets them through fluent setters such
     * as setImageAlpha.
     */
    public Bitmap image;
    public double size = 0.2;
    public int alpha = 50;
    public WatermarkPosition position = new WatermarkPosition();

    public WatermarkImage(Bitmap image) {
        this.image = image;
    }
}
