package mp4;

import imagedata.ImageData;

/**
 * Adds no fields of its own beyond what ImageData holds.
 */
public class ByteBox extends ImageData {

	public ByteBox(byte[] data) {
		super(data, 1);
	}

}
