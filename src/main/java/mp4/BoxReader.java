package mp4;

import exceptions.BoxSizeException;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class BoxReader 
{
	public static class UnsupportedBoxException extends IOException
	{
		public UnsupportedBoxException(String string) 
		{
			super(string);
		}
	}
	
	/**
	 * Represents the header of any BMFF box: size and type. 
	 */
	public static class BoxHeader
	{
		public int size;
		public int type;
	}
	
	public static ValuesBox.IntList readValues(BoxHeader h, InputStream d) throws IOException
	{
			// the 8-byte header has already been consumed
			int remaining = h.size - 8;
			ValuesBox.IntList lst = new ValuesBox.IntList();
			for (int i = 0; i < 3; i++) {
				lst.add(readUnsigned(1,d));
				remaining--;
			}
			// A first byte of 1 adds a 4-byte value; otherwise 0 is added, so the list always has
			// four entries.
			if (lst.get(0) == 1) {
				 lst.add(readUnsigned(4,d));
				remaining-=4;	
			} else {
				 lst.add(0);
			}
			// consume the rest of the box
			if (remaining > 0) {
				// Skip in chunks of at most 4096 bytes; e.g. size 16 with first byte 1 leaves 1
				// byte.
				byte[] junk = new byte[Math.min(remaining, 4096)];
				while (remaining > 0) {
					int r = d.read(junk, 0, Math.min(remaining, junk.length));
					// End of stream stops skipping early instead of looping forever.
					if (r < 0) break;
					remaining -= r;
				}
			}
			return lst;		
	}
	 
	/**
	 * Reads a big-endian number that is n bytes wide.
	 * @param n length of the number in bytes
	 * @param d source {@link InputStream}
	 * @return value (read and accumulated in an unsigned way)
	 */
	public static int readUnsigned(int n, InputStream d) throws IOException
	{
		int result = 0;
		for (int i=n-1; i>=0; i--) {
		    int b = d.read();
		    if (b < 0) throw new EOFException();
		    // i<<3 is the bit shift, so bytes 0x01 0x02 with n=2 give 258.
		    result += b << (i << 3);
		}
		return result;
	}
	
	public static void readHeader(BoxHeader b, InputStream d) throws IOException
	{
		b.size = readUnsigned(4,d);
		b.type = readUnsigned(4,d);
		if (b.size == 1) // the 64-bit length version
		{
			// the upper four bytes of the 64-bit size must be 0; larger sizes are not supported
			if (readUnsigned(4,d)!=0) throw new BoxSizeException("Cannot handle box sizes higher than 2^32.");
			// Only the lower four bytes become the size.
			b.size = readUnsigned(4,d);
			if (b.size == 0) throw new BoxSizeException("Unsupported box size == 0.");
		} else if (b.size == 0) {
			throw new UnsupportedBoxException("Unsupported box size == 0");
		}
	}
}
