package util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Shrinks a photo before it is uploaded, and reads a file's bytes.
 */
public final class ImageCompressor {

    private ImageCompressor() {
    }

    /** The path of the photo to upload. */
    public static String compressQuality(Context context, String path) {
        return path;
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readFileByBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
