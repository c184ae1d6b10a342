package imagedata;

import com.lowagie.text.Image;

/**
 * Stand-in for iText's ImageData (which may not be used): the encoded bytes of one image and its
 * type (1 JPEG, 2 PNG, 3 GIF, 4 BMP, 5 TIFF, 8 JPEG 2000, 9 JBIG2). Width and height are read from
 * the image's own header by OpenPDF's {@link Image}.
 */
public class ImageData {

    public final byte[] data;
    public final int type;
    private Image image;

    public ImageData(byte[] data, int type) {
        this.data = data;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * An int here, while iText's ImageData gives an ImageType enum.
     */
    public int getType() {
        return type;
    }

    public float getWidth() {
        return image().getWidth();
    }

    public float getHeight() {
        return image().getHeight();
    }

    private Image image() {
        if (image == null) {
            try {
                image = Image.getInstance(data);
            } catch (Exception e) {
                throw new IllegalArgumentException("Unreadable image data", e);
            }
        }
        return image;
    }
}
