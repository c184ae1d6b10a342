/*
 * Keeps one shared loading dialog and writes bitmaps to external storage as PNG files. show
 * replaces the static dialog with a new LoadingDialog and shows it, and dismiss posts the closing
 * to the main thread. saveBitmap creates the folder when needed and returns the written file's
 * path or null.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jiashixing.wfyidong.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dialog.LoadingDialog;

/**
 * Holds the one loading dialog of the app and saves finished pictures.
 */
public final class ProgressHelper {

    /** The dialog last shown by {@link #show(Activity)}. */
    public static Dialog dialog;

    private ProgressHelper() {
    }

    public static void show(Activity activity) {
        // Each call replaces the reference, so dismiss acts only on the dialog stored last.
        dialog = new LoadingDialog(activity, R.style.dialog);
        dialog.show();
    }

    /** Closes the dialog; may be called from any thread. */
    public static void dismiss() {
        // Posting to the main looper runs the dismiss later on the UI thread, reading dialog at
        // that moment.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the bitmap as a PNG named {@code name} into {@code relDir} under external storage.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmap(Bitmap bitmap, String relDir, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), relDir);
        // A missing folder is created with its parents; if that fails, null is returned and
        // nothing is written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect; a false return from
            // compress gives null.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            // Open or write errors give null; try-with-resources closes the stream either way.
            return null;
        }
        return file.getAbsolutePath();
    }
}
