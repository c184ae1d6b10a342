package i7;

/**
 * Stand-in for zxing's GenericGFPoly (not public): a polynomial over an {@link a_2} field,
 * coefficients highest degree first, leading zeros removed.
 */
public final class b_2 {

    public final a_2 a;
    public final int[] b;

    public b_2(a_2 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.a = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.b = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, this.b, 0, this.b.length);
    }

    /** getCoefficient of x^degree. */
    public int c(int degree) {
        return b[b.length - 1 - degree];
    }

    /** getDegree. */
    public int d() {
        return b.length - 1;
    }

    /** isZero. */
    public boolean e() {
        return b[0] == 0;
    }

    /** addOrSubtract: in GF(2^n) both are the exclusive or of the coefficients. */
    public b_2 a(b_2 other) {
        checkField(other);
        if (e()) {
            return other;
        }
        if (other.e()) {
            return this;
        }
        int[] larger = b.length >= other.b.length ? b : other.b;
        int[] smaller = larger == b ? other.b : b;
        int[] sum = larger.clone();
        int offset = larger.length - smaller.length;
        for (int i = 0; i < smaller.length; i++) {
            sum[offset + i] ^= smaller[i];
        }
        return new b_2(a, sum);
    }

    /** multiply. */
    public b_2 g(b_2 other) {
        checkField(other);
        if (e() || other.e()) {
            return a.c;
        }
        int[] product = new int[b.length + other.b.length - 1];
        for (int i = 0; i < b.length; i++) {
            for (int j = 0; j < other.b.length; j++) {
                product[i + j] ^= a.c(b[i], other.b[j]);
            }
        }
        return new b_2(a, product);
    }

    /** multiplyByMonomial: this * coefficient * x^degree. */
    public b_2 h(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return a.c;
        }
        int[] product = new int[b.length + degree];
        for (int i = 0; i < b.length; i++) {
            product[i] = a.c(b[i], coefficient);
        }
        return new b_2(a, product);
    }

    private void checkField(b_2 other) {
        if (!a.equals(other.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
    }
}
