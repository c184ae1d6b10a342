package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import binding.ActivityPicturePixelBinding;
import permission.PermissionHelper;

/**
 * Pixelates a picked picture and saves it.
 */
public class PicturePixelActivity extends AppCompatActivity {

    public ActivityPicturePixelBinding binding;
    public Uri selectedImage;
    public Bitmap sourceBitmap;
    public String sourcePath;

    public File createOutputFile() {
        return null;
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PicturePixelActivity activity;

        public PermissionCallback(PicturePixelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void relaunchPending() {
        }

        @Override
        public void showPermissionDenied() {
        }
    }

    /**
     * Pixelates {@code source} with blocks of {@code blockSize} pixels into {@code output}.
     */
    public class PixelTask extends Thread {
        public final Bitmap source;
        public final String sourcePath;
        public final File output;
        public final int blockSize;

        public PixelTask(Bitmap source, String sourcePath, File output, int blockSize) {
            this.source = source;
            this.sourcePath = sourcePath;
            this.output = output;
            this.blockSize = blockSize;
        }
    }
}
