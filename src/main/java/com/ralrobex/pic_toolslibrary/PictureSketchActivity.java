package com.ralrobex.pic_toolslibrary;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import permission.PermissionHelper;

/**
 * Draws a picked picture as a pencil sketch.
 */
public class PictureSketchActivity extends AppCompatActivity {

    public Uri selectedImage;

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureSketchActivity activity;

        public PermissionCallback(PictureSketchActivity activity) {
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
     * Makes the sketch off the main thread.
     */
    public static final class SketchTask implements Runnable {
        public final PictureSketchActivity activity;

        public SketchTask(PictureSketchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
        }
    }
}
