package imagedata;

/**
 * Stand-in for iText's RawImageData (which may not be used): image data of a format that is
 * decoded to raw pixels, such as BMP.
 */
public class RawImageData extends ImageData {

    public RawImageData(byte[] data, int type) {
        super(data, type);
    }
}
