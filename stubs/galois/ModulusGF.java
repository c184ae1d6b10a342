package galois;

import app.util.Polynomial;

/**
 * Stand-in for zxing's ModulusGF (not public): arithmetic modulo a prime (929 for PDF417), with
 * its zero polynomial.
 */
public final class ModulusGF {

    /** The zero polynomial over this field. */
    public final Polynomial zero;
    private final int modulus;

    public ModulusGF(int modulus) {
        this.modulus = modulus;
        this.zero = new Polynomial(this, new int[] {0});
    }

    public int add(int x, int y) {
        return (x + y) % modulus;
    }

    /**
     * The product is taken directly modulo the prime here, while zxing looks it up in exponent and
     * logarithm tables.
     */
    public int multiply(int x, int y) {
        return (int) ((long) x * y % modulus);
    }

    public int subtract(int x, int y) {
        return (modulus + x - y) % modulus;
    }
}
