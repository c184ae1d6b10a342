package com.watermark.androidwm.bean;

import android.graphics.Color;

/**
 * Stand-in for the AndroidWM watermark library's WatermarkText (not served): the text, its colour,
 * size (px), alpha (0-255) and position.
 */
public class WatermarkText {

    /**
     * Public fields here, while the library's WatermarkText sets them through fluent setters such
     * as setTextColor.
     */
    public String text;
    public int textColor = Color.BLACK;
    public int size = 20;
    public int alpha = 50;
    public WatermarkPosition position = new WatermarkPosition();

    public WatermarkText(String text) {
        this.text = text;
    }
}
