/*
 * Checks that ByteOrderOutputStream writes ints and shorts in the chosen byte order and passes raw
 * byte writes through unchanged.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import org.junit.Test;

public class ByteOrderOutputStreamTest {

    /**
     * Writes an int, a short, the two bytes at offset 1 (2 and 3) and one byte 0x41, then returns
     * everything the sink received.
     */
    private static byte[] written(ByteOrder order, int value, short small) throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        ByteOrderOutputStream out = new ByteOrderOutputStream(sink, order);
        out.writeInt(value);
        out.writeShort(small);
        out.write(new byte[] {1, 2, 3, 4}, 1, 2);
        out.write(0x41);
        return sink.toByteArray();
    }

    @Test
    public void writesNumbersInTheChosenByteOrder() throws IOException {
        // Big-endian puts 0x01020304 out as 1,2,3,4, and the short -2, which is 0xFFFE, as -1,-2.
        assertArrayEquals(new byte[] {1, 2, 3, 4, -1, -2, 2, 3, 0x41}, written(ByteOrder.BIG_ENDIAN, 0x01020304, (short) -2));
        assertArrayEquals(new byte[] {4, 3, 2, 1, 0x34, 0x12, 2, 3, 0x41}, written(ByteOrder.LITTLE_ENDIAN, 0x01020304, (short) 0x1234));
        // With no byte order the numbers are not written at all; only the three raw bytes reach
        // the sink.
        assertArrayEquals(new byte[] {2, 3, 0x41}, written(null, 5, (short) 5));
    }
}
