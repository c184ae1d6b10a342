package com.ralrobex.pic_toolslibrary;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import permission.PermissionHelper;

/**
 * Draws a picked picture in low-poly style.
 */
public class PictureLowPolyActivity extends AppCompatActivity {

    public Uri selectedImage;
    public boolean processed;

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureLowPolyActivity activity;

        public PermissionCallback(PictureLowPolyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void relaunchPending() {
        }

        @Override
        public void showPermissionDenied() {
        }
    }
}
