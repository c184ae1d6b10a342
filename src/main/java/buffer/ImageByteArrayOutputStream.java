package buffer;

import java.io.ByteArrayOutputStream;

/**
 * Collects the encoded bytes of one page image before they go into the ZIP.
 */
public class ImageByteArrayOutputStream extends ByteArrayOutputStream {
}
