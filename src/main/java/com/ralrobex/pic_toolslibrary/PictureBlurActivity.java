package com.ralrobex.pic_toolslibrary;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import permission.PermissionHelper;

/**
 * Blurs a picked picture.
 */
public class PictureBlurActivity extends AppCompatActivity {

    public Uri selectedImage;

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureBlurActivity activity;

        public PermissionCallback(PictureBlurActivity activity) {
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
     * Blurs the selected picture off the main thread.
     */
    public static final class BlurTask implements Runnable {
        public final PictureBlurActivity activity;

        public BlurTask(PictureBlurActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
        }
    }
}
