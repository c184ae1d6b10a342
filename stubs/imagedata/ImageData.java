package imagedata;

/**
 * Stand-in for iText's ImageData under the name the PDF screen uses: the same class as
 * {@link mp4.Box}.
 */
public class ImageData extends mp4.Box {

    public ImageData(byte[] data, int type) {
        super(data, type);
    }
}
