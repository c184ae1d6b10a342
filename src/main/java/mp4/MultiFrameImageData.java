/*
 * Keeps the whole byte array and the frames taken from it; the constructor stores the array
 * itself, without copying it.
 */
package mp4;

import imagedata.ImageData;

import java.util.ArrayList;
import java.util.List;

public class MultiFrameImageData {
	public byte[] data;
	/**
	 * Starts as an empty list, not null, so callers can append directly.
	 */
	public List<ImageData> frames = new ArrayList<ImageData>();
	
	public MultiFrameImageData(byte[] data) {
		this.data = data;
	}
}
