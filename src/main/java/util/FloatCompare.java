/*
 * Compares doubles with a strict absolute tolerance of 0.01: 1.004 and 1.0 match, while 1.02 and
 * 1.0 do not.
 */
package util;

/**
 * Comparison of floating-point values with a tolerance.
 */
public final class FloatCompare {

    private FloatCompare() {
    }

    /** Whether two values are equal within 0.01. */
    public static boolean nearlyEqual(double a, double b) {
        return Math.abs(a - b) < 0.01;
    }
}
