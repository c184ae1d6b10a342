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
	
	public static Jpeg2000ImageData.ColorSpecBox readColorSpecBox(BoxHeader header, InputStream input) throws IOException
	{
			// the 8-byte header has already been consumed
			int remaining = header.size - 8;
			Jpeg2000ImageData.ColorSpecBox colorSpecBox = new Jpeg2000ImageData.ColorSpecBox();
			for (int i = 0; i < 3; i++) {
				colorSpecBox.add(readUnsigned(1,input));
				remaining--;
			}
			// A first byte of 1 adds a 4-byte value; otherwise 0 is added, so the list always has
			// four entries.
			if (colorSpecBox.get(0) == 1) {
				 colorSpecBox.add(readUnsigned(4,input));
				remaining-=4;	
			} else {
				 colorSpecBox.add(0);
			}
			// consume the rest of the box
			if (remaining > 0) {
				// Skip in chunks of at most 4096 bytes; e.g. size 16 with first byte 1 leaves 1
				// byte.
				byte[] junk = new byte[Math.min(remaining, 4096)];
				while (remaining > 0) {
					int r = input.read(junk, 0, Math.min(remaining, junk.length));
					// End of stream stops skipping early instead of looping forever.
					if (r < 0) break;
					remaining -= r;
				}
			}
			return colorSpecBox;		
	}
	 
	/**
	 * Reads a big-endian number that is n bytes wide.
	 * @param n length of the number in bytes
	 * @param input source {@link InputStream}
	 * @return value (read and accumulated in an unsigned way)
	 */
	public static int readUnsigned(int n, InputStream input) throws IOException
	{
		int result = 0;
		for (int i=n-1; i>=0; i--) {
		    int b = input.read();
		    if (b < 0) throw new EOFException();
		    // i<<3 is the bit shift, so bytes 0x01 0x02 with n=2 give 258.
		    result += b << (i << 3);
		}
		return result;
	}
	
	public static void readHeader(BoxHeader header, InputStream input) throws IOException
	{
		header.size = readUnsigned(4,input);
		header.type = readUnsigned(4,input);
		if (header.size == 1) // the 64-bit length version
		{
			// the upper four bytes of the 64-bit size must be 0; larger sizes are not supported
			if (readUnsigned(4,input)!=0) throw new BoxSizeException("Cannot handle box sizes higher than 2^32.");
			// Only the lower four bytes become the size.
			header.size = readUnsigned(4,input);
			if (header.size == 0) throw new BoxSizeException("Unsupported box size == 0.");
		} else if (header.size == 0) {
			throw new UnsupportedBoxException("Unsupported box size == 0");
		}
	}
}
