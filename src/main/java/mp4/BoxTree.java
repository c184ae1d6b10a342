package mp4;

import imagedata.ImageData;

import java.util.ArrayList;
import java.util.List;

public class BoxTree {
	public byte[] data;
	/**
	 * Starts as an empty list, not null, so callers can append directly.
	 */
	public List<ImageData> children = new ArrayList<ImageData>();
	
	public BoxTree(byte[] data) {
		this.data = data;
	}
}
