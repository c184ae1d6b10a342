package app.util;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import eventbus.EventBus;

import galois.GenericGF;
import galois.GenericGFPoly;
import galois.ModulusGF;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one of several kinds of data, selected by {@code kind}.
 */
public class Polynomial {

    /**
     * Records which constructor built this object, and so which casts the methods below expect: 0
     * delegate pair, 2 generator cache, 3 coefficient polynomial, 4 empty, 5 surface. Calling a
     * method meant for another kind fails with ClassCastException.
     */
    public final int kind;
    public Object field;
    public Object coefficients;

    /**
     * Kind 4 leaves field and coefficients null.
     */
    public Polynomial() {
        this.kind = 4;
    }

    /**
     * Returns the cached generator polynomial of the given degree.
     */
    public GenericGFPoly generator(int maxDegree) {
        // build and cache any generators not computed yet
        if (maxDegree >= ((List) coefficients).size()) {
            // Each missing degree d multiplies the previous entry by {1, field.expTable[d - 1 +
            // field.generatorBase]}. Asking for 3 with only entry 0 cached appends entries 1, 2 and 3. Entries
            // are never removed.
            GenericGFPoly lastGenerator =
                    (GenericGFPoly) ((List) coefficients).get(((List) coefficients).size() - 1);

            for (int degree = ((List) coefficients).size(); degree <= maxDegree; degree++) {
                GenericGFPoly next = lastGenerator.multiply(new GenericGFPoly((GenericGF)
                        field, new int[] { 1, ((GenericGF) field).expTable[degree - 1 + ((GenericGF)
                        field).generatorBase] }));
                ((List) coefficients).add(next);
                lastGenerator = next;
            }
        }
        return (GenericGFPoly) ((List) coefficients).get(maxDegree);
    }


    /**
     * Replaces the last {@code ecBytes} values of {@code toEncode} with error correction values
     * computed from the values before them.
     *
     * @param toEncode data followed by room for the error correction values
     * @param ecBytes number of error correction values
     */
    public void encode(int[] toEncode, int ecBytes) {
        // The data values in toEncode stay as they are; only the last ecBytes slots are
        // overwritten.
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // toEncode must be longer than ecBytes. For example, length 26 with ecBytes 10 leaves
        // dataBytes = 16 data values.
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }

        GenericGFPoly generatorPoly = generator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GenericGFPoly info = new GenericGFPoly((GenericGF) field, infoCoefficients).multiplyByMonomial(ecBytes, 1);

        GenericGFPoly[] result = new GenericGFPoly[2];
        GenericGF infoField = info.field;
        GenericGF generatorField = generatorPoly.field;
        // Both polynomials must share one GenericGF, compared with equals.
        if (!infoField.equals(generatorField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (generatorPoly.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        } else {
            GenericGFPoly quotient = info.field.zero;
            int leadingCoefficient = generatorPoly.getCoefficient(generatorPoly.getDegree());
            int inverse = info.field.inverse(leadingCoefficient);

            GenericGFPoly remainder = info;

            int shift;
            // The loop stops once remainder.getDegree() is below generatorPoly.getDegree() or remainder.isZero() holds.
            while (remainder.getDegree() >= generatorPoly.getDegree() && !remainder.isZero()) {
                shift = remainder.getDegree() - generatorPoly.getDegree();
                int leadingTerm = remainder.getCoefficient(remainder.getDegree());
                int coefficient = info.field.multiply(leadingTerm, inverse);
                GenericGFPoly monomial = generatorPoly.multiplyByMonomial(shift, coefficient);

                quotient = quotient.addOrSubtract(info.field.buildMonomial(shift, coefficient));
                remainder = remainder.addOrSubtract(monomial);
            }
            result[0] = quotient;
            result[1] = remainder;

            int[] ecCoefficients = result[1].coefficients;
            // A shorter remainder is right-aligned behind zeros. With ecBytes 10 and 8 values,
            // toEncode[dataBytes] and [dataBytes + 1] become 0 and the copy starts at dataBytes + 2.
            shift = ecBytes - ecCoefficients.length;

            int i;
            for (i = 0; i < shift; i++) {
                toEncode[dataBytes + i] = 0;
            }
            //  Source object, start index, destination object, destination start index, copy length
            System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + shift, ecCoefficients.length);
        }
    }


    /**
     * Evaluates this polynomial at the given point.
     */
    public int evaluate(int x) {
        if (x == 0) {
            // the constant term
            return coefficient(0);
        }
        int length;
        if (x == 1) {
            // at 1 the value is the sum of all coefficients
            int sum = 0;
            int[] coefs = (int[]) coefficients;
            int count = coefs.length;

            int index = 0;
            while (index < count) {
                int coefficient = coefs[index];
                sum = ((ModulusGF) field).add(sum, coefficient);

                index++;
            }

            return sum;
        } else {
            // Horner form from the highest coefficient: each step combines field.multiply(x, running
            // value) with the next coefficient via field.add. For {2, 3} the result is add(multiply(x, 2),
            // 3).
            length = ((int[]) coefficients).length;
            int value = ((int[]) coefficients)[0];
            int i = 1;

            for (int size = length; i < size; i++) {
                int product = ((ModulusGF) field).multiply(x, value);
                int coefficient = ((int[]) coefficients)[i];

                value = ((ModulusGF) field).add(product, coefficient);
            }

            return value;
        }
    }
    /**
     * factor 0 returns the field's zero, and factor 1 returns this itself with its array shared. Otherwise
     * every coefficient goes through field.multiply and the constructor strips any leading zeros.
     */
    public Polynomial scale(int factor) {
        if (factor == 0) {
            return ((ModulusGF) this.field).zero;
        } else if (factor == 1) {
            return this;
        } else {
            int length = ((int[]) coefficients).length;
            int[] scaled = new int[length];

            for (int i = 0; i < length; i++) {
                scaled[i] = ((ModulusGF) this.field).multiply(((int[]) coefficients)[i], factor);

            }

            return new Polynomial((ModulusGF) this.field, scaled);
        }
    }

    /**
     * Multiplies this polynomial by another one over the same field.
     *
     * @param other the other factor
     * @return the product
     */
    public Polynomial multiply(Polynomial other) {
        // Fields are compared with equals. If either factor is zero, the field's zero is returned.
        if (!((ModulusGF) field).equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (!isZero() && !other.isZero()) {

            int[] thisCoefficients = (int[]) coefficients;
            int thisLength = thisCoefficients.length;
            int[] otherCoefficients = (int[]) other.coefficients;
            int otherLength = otherCoefficients.length;

            // n coefficients times m coefficients gives n + m - 1; for example, 3 and 2 give 4.
            int[] product = new int[thisLength + otherLength - 1];

            for (int i = 0; i < thisLength; i++) {
                int coefficient = thisCoefficients[i];

                for (int j = 0; j < otherLength; j++) {
                    int offset = i + j;

                    product[offset] = ((ModulusGF)field).add(product[offset],
                            ((ModulusGF)field).multiply(coefficient, otherCoefficients[j]));

                }
            }
            return new Polynomial((ModulusGF) field, product);
        } else {
            return ((ModulusGF) field).zero;
        }
    }
    /**
     * Creates a polynomial over the given field, dropping leading zero coefficients.
     * @param field field of the coefficients
     * @param coefficients coefficients, highest degree first
     */
    public Polynomial(ModulusGF field, int[] coefficients) {
        // An array of length 1, or one with no leading zero, is stored as given rather than
        // copied, so later changes to it show here.
        this.kind = 3;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int length = coefficients.length;
            // For example, {0, 0, 5, 1} becomes {5, 1} and {0, 0} becomes {0}. This keeps degree
            // and isZero correct.
            if (length > 1 && coefficients[0] == 0) {
                // Leading term must be non-zero for anything except the constant byte polynomial "0"
                int firstNonZero = 1;

                while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }

                if (firstNonZero == length) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[length - firstNonZero];
                    System.arraycopy(coefficients,
                            firstNonZero, this.coefficients, 0, length - firstNonZero);
                }
            } else {
                this.coefficients = coefficients;
            }
        }
    }
    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                // For example, {3, 0, 1} prints "3x^2 + 1" and {1, -2} prints "x - 2". A
                // coefficient of 1 is written only for the constant term.
                StringBuilder builder = new StringBuilder(degree() * 8);
                for (int power = degree(); power >= 0; power--) {
                    int value = coefficient(power);
                    if (value != 0) {
                        if (value < 0) {
                            builder.append(" - ");
                            value = -value;
                        } else if (builder.length() > 0) {
                            builder.append(" + ");
                        }
                        if (power == 0 || value != 1) {
                            builder.append(value);
                        }
                        if (power != 0) {
                            if (power == 1) {
                                builder.append('x');
                            } else {
                                builder.append("x^");
                                builder.append(power);
                            }
                        }
                    }
                }
                return builder.toString();
            }
            // Only kind 3 has a readable form; other kinds use Object's.
            default:
                return super.toString();
        }
    }


    /**
     * Starts the generator cache over the given field with the polynomial 1.
     * @param field field of the generator polynomials
     */
    public Polynomial(GenericGF field) {
        // Seeding the cache with {1} gives generator a last entry to extend and makes generator(0)
        // return it.
        this.kind = 2;
        this.field = field;
        this.coefficients = new ArrayList();
        ((List) coefficients).add(new GenericGFPoly(field, new int[] { 1 }));
    }
    /**
     * Pairs a delegate with a value.
     * @param delegate the delegate
     * @param value the value
     */
    public Polynomial(EventBus delegate, Object value) {
        // Kind 0 stores the delegate in field and the value in coefficients, with no checks.
        this.kind = 0;
        this.field = delegate;
        this.coefficients = value;
    }


    /**
     * Adds another polynomial over the same field.
     * @param other the other summand
     * @return sum of the two polynomials
     */
    public Polynomial add(Polynomial other) {
        if (!((ModulusGF)field).equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] larger = (int[]) coefficients;
            int[] smaller = (int[]) other.coefficients;
            // After this, larger is never shorter than smaller.
            if (larger.length <= smaller.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }

            int[] sum = new int[larger.length];
            // High terms that only larger has are copied; the rest are combined pairwise. Lengths 5
            // and 3 copy 2 and combine 3.
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);

            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = ((ModulusGF)field).add(smaller[i - lengthDiff], larger[i]);
            }

            return new Polynomial((ModulusGF) field, sum);
        }
    }

    /**
     * @return this polynomial with every coefficient negated
     * */
    public Polynomial negate() {
        int length = ((int[]) coefficients).length;
        int[] negated = new int[length];

        for (int i = 0; i < length; i++) {
            negated[i] = ((ModulusGF) field).subtract(0, ((int[]) coefficients)[i]);
        }

        return new Polynomial((ModulusGF) field, negated);
    }

    /** @return the coefficient of x to the given power */
    public int coefficient(int degree) {
        // Degree counts from the end, so degree 0 is the last element. A degree above degree()
        // indexes out of bounds.
        return ((int[]) coefficients)[((int[]) coefficients).length - 1 - degree];
    }

    /** @return the highest power with a stored coefficient */
    public int degree() {
        return ((int[]) coefficients).length - 1;
    }

    /** @return whether this is the zero polynomial */
    public boolean isZero() {
        // Only the head is checked. The constructor's stripping means a leading zero survives only
        // in {0}.
        return ((int[]) coefficients)[0] == 0;
    }

    /**
     * @param surfaceTexture the texture to hold, not null
     */
    public Polynomial(SurfaceTexture surfaceTexture) {
        // A texture goes into coefficients and a holder into field. The other stays null, which
        // tells the two apart.
        this.kind = 5;
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }

        this.coefficients = surfaceTexture;
    }

    /**
     * @param surfaceHolder the holder to keep, not null
     */
    public Polynomial(SurfaceHolder surfaceHolder) {
        this.kind = 5;
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }

        this.field = surfaceHolder;
    }

    /**
     * Subtracts another polynomial over the same field from this one.
     * @param other the polynomial to subtract
     * @return difference between this and other polynomial, as this - other
     */
    public Polynomial subtract(Polynomial other) {
        if (!((ModulusGF)field).equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else {
            // Subtracting zero returns this; otherwise the result is this plus the negation of
            // other.
            return other.isZero() ?
                    this : this.add(other.negate());
        }
    }

}
