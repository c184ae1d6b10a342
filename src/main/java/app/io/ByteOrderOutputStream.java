/*
 * Writes ints and shorts to the wrapped stream in a byte order set per stream, and passes byte
 * arrays straight through. Each write goes to the sink directly, not through the filter's own
 * forwarding.
 */
package app.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class ByteOrderOutputStream extends FilterOutputStream {
    public final OutputStream sink;
    /**
     * This field is public and mutable, so the order can change between writes. Any value other
     * than the two ByteOrder constants makes writeInt and writeShort write nothing.
     */
    public ByteOrder byteOrder;

    public ByteOrderOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.sink = out;
        this.byteOrder = byteOrder;
    }

    /**
     * For 0x11223344, little-endian writes 44 33 22 11 and big-endian writes 11 22 33 44.
     */
    public void writeInt(int v) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            sink.write((v >>> 0) & 0xFF);
            sink.write((v >>> 8) & 0xFF);
            sink.write((v >>> 16) & 0xFF);
            sink.write((v >>> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            sink.write((v >>> 24) & 0xFF);
            sink.write((v >>> 16) & 0xFF);
            sink.write((v >>> 8) & 0xFF);
            sink.write((v >>> 0) & 0xFF);
        }
    }

    /**
     * Each shifted value is masked to its low byte. For 0x1234, little-endian writes 34 12.
     */
    public void writeShort(short v) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            sink.write((v >>> 0) & 0xFF);
            sink.write((v >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            sink.write((v >>> 8) & 0xFF);
            sink.write((v >>> 0) & 0xFF);
        }
    }

    /**
     * Overridden so the whole array goes to the sink in one call instead of through
     * FilterOutputStream's byte-by-byte loop.
     */
    @Override
    public void write(byte[] bytes) throws IOException {
        sink.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        sink.write(bytes, off, len);
    }
}
