package i7;

/**
 * Stand-in for zxing's GenericGF (its arithmetic is not public): the Galois field GF(size) made
 * from a primitive polynomial, with exponent and logarithm tables.
 */
public final class a_2 {

    /** Exponent table: a[i] is the generator to the power i. */
    public final int[] a;
    /** Generator base of the Reed-Solomon code. */
    public final int g;
    /** The zero polynomial. */
    public final b_2 c;
    private final int[] logTable;
    private final int size;

    public a_2(int primitive, int size, int generatorBase) {
        this.size = size;
        this.g = generatorBase;
        this.a = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[a[i]] = i;
        }
        this.c = new b_2(this, new int[] {0});
    }

    /** buildMonomial: coefficient * x^degree. */
    public b_2 a(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return c;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new b_2(this, coefficients);
    }

    /** inverse. */
    public int b(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        return a[size - logTable[value] - 1];
    }

    /** multiply. */
    public int c(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return a[(logTable[x] + logTable[y]) % (size - 1)];
    }
}
