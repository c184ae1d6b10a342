/*
 * Wraps image bytes through ImageData with the constant 9 and keeps one int alongside, both set at
 * construction.
 */
package mp4;

import imagedata.ImageData;

public class Jbig2ImageData extends ImageData {
	/**
	 * Decoded value kept beside the raw bytes passed to the base.
	 */
	public int value;
	
	public Jbig2ImageData(byte[] data, int value) { 
		super(data,9);
		this.value=value;
	} 
}
