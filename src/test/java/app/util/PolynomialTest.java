/*
 * Exercises Polynomial with two kinds of field and a third constructor that takes a
 * SurfaceTexture. Over the galois.GenericGF field it builds Reed-Solomon generators and encodes
 * codewords in place, checked against zxing's encoder. Over ModulusGF(929) it checks arithmetic,
 * trimming of leading zeros, evaluation and the rule that both operands share one field instance.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import galois.ModulusGF;

import org.junit.Test;

public class PolynomialTest {

    /**
     * Built to match zxing's QR_CODE_FIELD_256, so the encoded codewords can be compared byte for
     * byte.
     */
    private static final galois.GenericGF QR_FIELD = new galois.GenericGF(0x11D, 256, 0);
    private static final ModulusGF MOD_929 = new ModulusGF(929);

    /**
     * Coefficients go highest degree first, and leading zeros are dropped: (0,0,5,1) becomes 5x +
     * 1 with degree 1.
     */
    private static Polynomial poly(int... coefficients) {
        return new Polynomial(MOD_929, coefficients);
    }

    @Test
    public void reedSolomonGeneratorAndCodewordsMatchQrCodes() {
        Polynomial encoder = new Polynomial(QR_FIELD);
        // (x + 1)(x + 2)(x + 4) over GF(256)
        assertArrayEquals(new int[] {1, 7, 14, 8}, encoder.generator(3).coefficients);

        // Sixteen data values followed by ten zero slots, which encode(data, 10) overwrites with
        // error correction values in place.
        int[] data = {16, 32, 12, 86, 97, 128, 236, 17, 236, 17, 236, 17, 236, 17, 236, 17, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] expected = data.clone();
        new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(expected, 10);
        encoder.encode(data, 10);
        assertArrayEquals(expected, data);
        assertEquals(165, data[16]);

        // Zero error correction values are refused, and so is a 2-value array with 2 of them,
        // which leaves no data.
        IllegalArgumentException none = assertThrows(IllegalArgumentException.class, () -> encoder.encode(new int[3], 0));
        assertEquals("No error correction bytes", none.getMessage());
        assertThrows(IllegalArgumentException.class, () -> encoder.encode(new int[2], 2));
    }

    @Test
    public void modulus929PolynomialsAddMultiplyAndEvaluate() {
        Polynomial p = poly(0, 0, 5, 1);
        assertEquals(1, p.degree());
        assertEquals("5x + 1", p.toString());
        // (x + 1)(x + 928) = x^2 + 929x + 928, and 929 reduces to 0, so the x term disappears.
        assertEquals("x^2 + 928", poly(1, 1).multiply(poly(1, 928)).toString());
        // (x^2 + 2x + 3)(4x + 5) = 4x^3 + 13x^2 + 22x + 15, with every value below 929.
        assertArrayEquals(new int[] {4, 13, 22, 15}, (int[]) poly(1, 2, 3).multiply(poly(4, 5)).coefficients);
        // (x + 1) + (928x + 5) = 929x + 6; the x term reduces to 0 and is trimmed, leaving {6}.
        assertArrayEquals(new int[] {6}, (int[]) poly(1, 1).add(poly(928, 5)).coefficients);
        assertArrayEquals(new int[] {4, 3}, (int[]) poly(5, 5).subtract(poly(1, 2)).coefficients);
        assertTrue(poly(5, 5).subtract(poly(5, 5)).isZero());
        assertArrayEquals(new int[] {928, 927, 926}, (int[]) poly(1, 2, 3).negate().coefficients);
        // Scaling by 465 gives 2·465 = 930 ≡ 1 and 3·465 = 1395 ≡ 466; scaling by 0 returns the
        // field's shared zero.
        assertArrayEquals(new int[] {1, 466}, (int[]) poly(2, 3).scale(465).coefficients);
        assertSame(MOD_929.zero, poly(2, 3).scale(0));
        // 2·500 + 3 = 1003, and 1003 − 929 = 74.
        assertEquals(74, poly(2, 3).evaluate(500));
        assertEquals(5, poly(2, 3).evaluate(1));
        assertEquals(11, poly(1, 2, 3).evaluate(2));

        // The new ModulusGF has the same modulus but is a different instance, and that is enough
        // for add to reject it.
        IllegalArgumentException other = assertThrows(IllegalArgumentException.class,
                () -> poly(1).add(new Polynomial(new ModulusGF(929), new int[] {1})));
        assertEquals("ModulusPolys do not have same ModulusGF field", other.getMessage());
        assertThrows(IllegalArgumentException.class, () -> poly());
    }

    @Test
    public void surfaceHolderKindRefusesNull() {
        // The SurfaceTexture constructor checks for null first and throws with this message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new Polynomial((SurfaceTexture) null));
        assertEquals("surfaceTexture may not be null", e.getMessage());
    }
}
