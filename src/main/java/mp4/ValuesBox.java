package mp4;

import imagedata.ImageData;

import java.util.ArrayList;
import java.util.List;

public class ValuesBox extends ImageData {
	public Entries entries;
	
	public ValuesBox (byte[] data) {
		super(data, 8);
	}
	
	public static class  Entries {
		/**
		 * Starts null rather than empty; check before iterating or adding.
		 */
		public List<IntList> items = null;
	}
	public static class IntList extends ArrayList<Integer> {}
}
