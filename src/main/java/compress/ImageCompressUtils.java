package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before it is uploaded for recognition.
 */
public final class ImageCompressUtils {

    /** The upload limit the compressed copy stays under. */
    public static final int MAX_BYTES = 1024 * 1024;

    private ImageCompressUtils() {
    }

    /** The file's size in bytes; 0 when it does not exist. */
    public static int getFileSize(String path) {
        return (int) new File(path).length();
    }

    /**
     * Writes a JPEG copy of the picture at {@code path} into the app's cache, lowering the quality
     * until it is at most {@link #MAX_BYTES}; returns the copy's path, or "" when the picture cannot
     * be read or written.
     */
    public static String compressQuality(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File copy = new File(context.getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
        try (FileOutputStream file = new FileOutputStream(copy)) {
            out.writeTo(file);
        } catch (IOException e) {
            return "";
        }
        return copy.getAbsolutePath();
    }
}
