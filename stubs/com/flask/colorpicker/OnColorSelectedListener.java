package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's OnColorSelectedListener (not served): told each colour
 * the user touches on the wheel, before the dialog is confirmed.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
