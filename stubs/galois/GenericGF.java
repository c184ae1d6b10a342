package galois;

/**
 * Stand-in for zxing's GenericGF (its arithmetic is not public): the Galois field GF(size) made
 * from a primitive polynomial, with exponent and logarithm tables.
 */
public final class GenericGF {

    /** Exponent table: expTable[i] is the generator to the power i. */
    public final int[] expTable;
    /** Generator base of the Reed-Solomon code. */
    public final int generatorBase;
    /** The zero polynomial. */
    public final GenericGFPoly zero;
    private final int[] logTable;
    private final int size;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new GenericGFPoly(this, new int[] {0});
    }

    /** coefficient * x^degree. */
    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    public int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[value] - 1];
    }

    public int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return expTable[(logTable[x] + logTable[y]) % (size - 1)];
    }
}
