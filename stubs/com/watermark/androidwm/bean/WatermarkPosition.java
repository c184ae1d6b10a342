package com.watermark.androidwm.bean;

/**
 * Stand-in for the AndroidWM watermark library's WatermarkPosition (not served): where a mark sits,
 * as fractions of the picture's width and height, and its rotation in degrees.
 */
public class WatermarkPosition {
    /**
     * Public fields here, while the library uses setters.
     */
    public double positionX;
    public double positionY;
    public double rotation;
}
