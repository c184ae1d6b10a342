package mp4;

/**
 * Adds no fields of its own beyond what Box holds.
 */
public class ByteBox extends Box {

	public ByteBox(byte[] data) {
		super(data, 1);
	}

}
