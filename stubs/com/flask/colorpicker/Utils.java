package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's Utils (not served): the colour as hex text.
 */
public final class Utils {

    private Utils() {
    }

    /** "#RRGGBB", or "#AARRGGBB" with alpha, in upper case. */
    public static String getHexString(int color, boolean showAlpha) {
        if (showAlpha) {
            return String.format("#%08X", color);
        }
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
