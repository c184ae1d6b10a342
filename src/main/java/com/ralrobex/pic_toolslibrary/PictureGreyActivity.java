package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import permission.PermissionHelper;

/**
 * Turns a picked picture grey and saves it.
 */
public class PictureGreyActivity extends AppCompatActivity {

    public Bitmap selectedBitmap;

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureGreyActivity activity;

        public PermissionCallback(PictureGreyActivity activity) {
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
     * Makes the grey picture off the main thread.
     */
    public static final class GreyTask implements Runnable {
        public final PictureGreyActivity activity;

        public GreyTask(PictureGreyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
        }
    }
}
