/*
 * Wraps image bytes through ImageData with the constant 1.
 */
package mp4;

import imagedata.ImageData;

/**
 * Adds no fields of its own beyond what ImageData holds.
 */
public class JpegImageData extends ImageData {

	public JpegImageData(byte[] data) {
		super(data, 1);
	}

}
