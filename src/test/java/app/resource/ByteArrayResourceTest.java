/*
 * Checks that ByteArrayResource reports its array length as its size and refuses a null array with
 * a NullPointerException carrying a fixed message.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteArrayResourceTest {

    @Test
    public void sizeIsTheLengthOfTheBytesAndNullIsRefused() {
        assertEquals(3, new ByteArrayResource(new byte[3]).getSize());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
        assertEquals("Argument must not be null", e.getMessage());
    }
}
