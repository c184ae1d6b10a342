package util;

/**
 * Stand-in for the QuadFlask colour picker's colour-text helper (not served), under the name the
 * project calls.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** "#RRGGBB", or "#AARRGGBB" with alpha, in upper case. */
    public static String toHexString(int color, boolean showAlpha) {
        if (showAlpha) {
            return String.format("#%08X", color);
        }
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
