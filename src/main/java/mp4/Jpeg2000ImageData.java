/*
 * Wraps image bytes through ImageData with the constant 8. entries starts null and, once set,
 * holds a list of ColorSpecBox, each a plain list of integers.
 */
package mp4;

import imagedata.ImageData;

import java.util.ArrayList;
import java.util.List;

public class Jpeg2000ImageData extends ImageData {
	public Entries entries;
	
	public Jpeg2000ImageData(byte[] data) {
		super(data, 8);
	}
	
	public static class  Entries {
		/**
		 * Starts null rather than empty; check before iterating or adding.
		 */
		public List<ColorSpecBox> items = null;
	}
	public static class ColorSpecBox extends ArrayList<Integer> {}
}
