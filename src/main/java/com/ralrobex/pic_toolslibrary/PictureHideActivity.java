package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

import permission.PermissionHelper;

/**
 * Hidden-picture maker.
 */
public class PictureHideActivity extends AppCompatActivity {

    // A save of the composed picture is under way.
    public boolean isSaving;

    // The composed picture differs from what was last saved.
    public boolean isChanged;

    /**
     * The storage-permission answer (picking the pictures).
     */
    public static final class PictureHideCallback implements PermissionHelper.Request.Callback {
        public final PictureHideActivity activity;

        public PictureHideCallback(PictureHideActivity activity) {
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
     * The storage-permission answer (saving the picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureHideActivity activity;

        public PermissionCallback(PictureHideActivity activity) {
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
