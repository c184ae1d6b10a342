package imageload;

import imagedata.ImageData;

/**
 * Stand-in for iText 7's ImageDataFactory (iText may not be used): wraps encoded image bytes; the
 * PDF screen hands it PNG bytes.
 */
public final class ImageDataLoader {

    public static final int PNG = 2;

    private ImageDataLoader() {
    }

    public static ImageData fromBytes(byte[] bytes) {
        // Always marked PNG, while iText's ImageDataFactory detects the format from the bytes.
        return new ImageData(bytes, PNG);
    }
}
