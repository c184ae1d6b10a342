/*
 * Prepares photos for upload. compressQuality decodes a downsampled bitmap whose longest side is
 * at most MAX_SIDE and writes it as a JPEG into the cache. readFileByBytes loads a file's bytes,
 * copyToCache copies a content URI into the cache, and getFileSize reports a length. Failures come
 * back as an empty path or null bytes.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a photo before it is uploaded, and reads a file's bytes.
 */
public final class ImageCompressor {

    /** Longest side of an uploaded photo, and its JPEG quality. */
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    private ImageCompressor() {
    }

    /**
     * Writes a smaller JPEG copy of the photo into the cache.
     *
     * @return the copy's path, or "" when the file is no picture
     */
    public static String compressQuality(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight. For a file that is not a picture both stay
        // -1, so the loop below never runs and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles until the longest side fits: for 4000 x 3000 the longest side
        // goes 4000, 2000, then 1000, so the size is 4 and the bitmap is 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        // The millisecond timestamp gives each copy its own name, unless two copies are made
        // within the same millisecond.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) ? file.getAbsolutePath() : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** The file's size in bytes (0 when it does not exist). */
    public static int getFileSize(String path) {
        return (int) new File(path).length();
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readFileByBytes(String path) {
        File file = new File(path);
        // The array is sized from the file length, so readFully fills it exactly. A missing file
        // throws FileNotFoundException on opening, which is an IOException, so the method returns
        // null.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies a picked picture into the cache.
     *
     * @return the copy's path, or "" when it cannot be read
     */
    public static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; try-with-resources
            // closes both streams on every path.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
