/*
 * Wraps image bytes through RawImageData with the constant 4 and keeps one boolean given at
 * construction.
 */
package mp4;

import imagedata.RawImageData;

/**
 * Carries one boolean next to the raw bytes; the field stays mutable.
 */
public class BmpImageData extends RawImageData {
	public boolean flag;
	
	public BmpImageData(byte[] data, boolean flag) { 
		super(data, 4); 
		this.flag = flag;
	} 
}
