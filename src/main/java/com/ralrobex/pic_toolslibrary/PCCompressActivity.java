package com.ralrobex.pic_toolslibrary;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.pic_toolslibrary.utils.MediaScanner;

import java.io.File;

import binding.ActivityPictureCompressBinding;
import permission.PermissionHelper;

/**
 * Compresses a picked picture at a chosen quality.
 */
public class PCCompressActivity extends AppCompatActivity {

    public ActivityPictureCompressBinding ui;
    public Bitmap selectedBitmap;
    public File sourceFile;
    public File compressedFile;
    public MediaScanner mediaScanner;

    public String formatSize(long bytes) {
        return String.valueOf(bytes);
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PCCompressCallback implements PermissionHelper.Request.Callback {
        public final PCCompressActivity activity;

        public PCCompressCallback(PCCompressActivity activity) {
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
     * Writes a picture at the size, quality and format set in its fields to {@code destination/name}.
     */
    public static final class CompressHelper {
        public float width;
        public float height;
        public int quality;
        public Bitmap.CompressFormat format;
        public String name;
        public String destination;

        public File compress(File source) {
            return null;
        }

        /**
         * Holds the settings of one compression in {@code params}.
         */
        public static final class Builder {
            public final Context context;
            public final CompressHelper params = new CompressHelper();

            public Builder(Context context) {
                this.context = context;
            }
        }
    }
}
