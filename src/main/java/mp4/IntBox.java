package mp4;

import imagedata.ImageData;

public class IntBox extends ImageData {
	/**
	 * Decoded value kept beside the raw bytes passed to the base.
	 */
	public int value;
	
	public IntBox(byte[] data, int value) { 
		super(data,9);
		this.value=value;
	} 
}
