package mp4;

/**
 * Carries one boolean next to the raw bytes; the field stays mutable.
 */
public class FlagBox extends FullBox {
	public boolean flag;
	
	public FlagBox(byte[] data, boolean flag) { 
		super(data, 4); 
		this.flag = flag;
	} 
}
