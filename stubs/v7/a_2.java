package v7;

import app.util.Polynomial;

/**
 * Stand-in for zxing's ModulusGF (not public): arithmetic modulo a prime (929 for PDF417), with
 * its zero polynomial.
 */
public final class a_2 {

    /** The zero polynomial over this field. */
    public final Polynomial c;
    private final int modulus;

    public a_2(int modulus) {
        this.modulus = modulus;
        this.c = new Polynomial(this, new int[] {0});
    }

    /** add. */
    public int a(int x, int y) {
        return (x + y) % modulus;
    }

    /** multiply. */
    public int d(int x, int y) {
        return (int) ((long) x * y % modulus);
    }

    /** subtract. */
    public int e(int x, int y) {
        return (modulus + x - y) % modulus;
    }
}
