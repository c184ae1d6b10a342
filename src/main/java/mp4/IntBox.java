package mp4;

public class IntBox extends Box {
	/**
	 * Decoded value kept beside the raw bytes passed to the base.
	 */
	public int value;
	
	public IntBox(byte[] data, int value) { 
		super(data,9);
		this.value=value;
	} 
}
