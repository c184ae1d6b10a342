/*
 * Checks how BoxReader parses box headers and colour-specification boxes from raw big-endian
 * bytes. It covers the 8-byte long size, the errors for sizes of 0, for sizes past what it holds
 * and for streams that end too soon. It also checks that the image-data holders report their type
 * numbers and that ImageData reads its width and height from an encoded image.
 */
package mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import exceptions.BoxSizeException;
import imagedata.ImageData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BoxReaderTest {

    /**
     * Each int is narrowed to its low byte, so a test can list header bytes and ASCII letters as
     * plain ints.
     */
    private static ByteArrayInputStream bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ByteArrayInputStream(data);
    }

    @Test
    public void readsBoxHeadersIncludingTheLongSizeAndRejectsSizesItCannotHold() throws IOException {
        BoxReader.BoxHeader header = new BoxReader.BoxHeader();
        // The size 0,0,0,15 reads as 15, and the four type letters read as one big-endian int:
        // 'c','o','l','r' are 0x63,0x6f,0x6c,0x72.
        BoxReader.readHeader(header, bytes(0, 0, 0, 15, 'c', 'o', 'l', 'r'));
        assertEquals(15, header.size);
        assertEquals(0x636f6c72, header.type);

        // A 32-bit size of 1 makes the reader take the 8 bytes after the type as the size:
        // 0x0000000000010000 = 65536.
        BoxReader.readHeader(header, bytes(0, 0, 0, 1, 'j', 'p', '2', 'c', 0, 0, 0, 0, 0, 1, 0, 0));
        assertEquals(65536, header.size);
        // A long size of 0x0000000100000000, which is 2^32, is expected to be refused with
        // BoxSizeException.
        assertThrows(BoxSizeException.class, () -> BoxReader.readHeader(new BoxReader.BoxHeader(),
                bytes(0, 0, 0, 1, 'j', 'p', '2', 'c', 0, 0, 0, 1, 0, 0, 0, 0)));
        // A 32-bit size of 0 is expected to be rejected as unsupported, not read as a length.
        assertThrows(BoxReader.UnsupportedBoxException.class,
                () -> BoxReader.readHeader(new BoxReader.BoxHeader(), bytes(0, 0, 0, 0, 'j', 'p', '2', 'c')));
    }

    @Test
    public void readsAColourBoxAndSkipsTheRestOfIt() throws IOException {
        BoxReader.BoxHeader header = new BoxReader.BoxHeader();
        header.size = 16;
        // A size of 16 leaves 16 - 8 = 8 body bytes. These are the method 1, two zero bytes and
        // the 4-byte colour space 0,0,0,16. That gives [1, 0, 0, 16], and exactly one of the nine
        // bytes stays unread.
        ByteArrayInputStream in = bytes(1, 0, 0, 0, 0, 0, 16, 9, 9);
        assertEquals(List.of(1, 0, 0, 16), BoxReader.readColorSpecBox(header, in));
        assertEquals(1, in.available());

        // A size of 14 leaves 6 body bytes. With method 2 no colour-space number is read, so the
        // list ends in 0, and the three 7s are skipped, which again leaves one byte.
        header.size = 14;
        in = bytes(2, 0, 0, 7, 7, 7, 9);
        assertEquals(List.of(2, 0, 0, 0), BoxReader.readColorSpecBox(header, in));
        assertEquals(1, in.available());
    }

    @Test
    public void aStreamEndingInsideANumberIsAnError() {
        // The stream stops two bytes into the type, and the readColorSpecBox call below gets only
        // two of the four colour-space bytes after 1, 0, 0; both are expected to end in
        // EOFException.
        assertThrows(EOFException.class, () -> BoxReader.readHeader(new BoxReader.BoxHeader(), bytes(0, 0, 0, 15, 'c', 'o')));
        assertThrows(EOFException.class, () -> BoxReader.readColorSpecBox(new BoxReader.BoxHeader(), bytes(1, 0, 0, 0, 16)));
    }

    @Test
    public void imageHoldersKeepTheirTypeAndReadTheSizeFromTheImage() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 30 by 20 PNG so that ImageData has an image to take its width and height
        // from.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageData box = new ImageData(png.toByteArray(), 2);
        assertEquals(30f, box.getWidth(), 0f);
        assertEquals(20f, box.getHeight(), 0f);

        // One-byte arrays are enough here, since only the type number that each holder keeps is
        // checked.
        assertEquals(8, new Jpeg2000ImageData(png.toByteArray()).getType());
        assertEquals(4, new BmpImageData(new byte[1], true).getType());
        assertEquals(9, new Jbig2ImageData(new byte[1], 3).getType());
    }
}
