package mp4;

import java.util.ArrayList;
import java.util.List;

public class BoxTree {
	public byte[] data;
	/**
	 * Starts as an empty list, not null, so callers can append directly.
	 */
	public List<Box> children = new ArrayList<Box>();
	
	public BoxTree(byte[] data) {
		this.data = data;
	}
}
