package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import binding.ActivityPictureTextBinding;
import permission.PermissionHelper;

/**
 * Writes a text on a picked picture and saves it.
 */
public class PictureTextActivity extends AppCompatActivity {

    public ActivityPictureTextBinding binding;
    public Uri imageUri;
    public Bitmap bitmap;
    public int textColor;
    public int textPosition;

    public File createSaveFile() {
        return null;
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureTextActivity activity;

        public PermissionCallback(PictureTextActivity activity) {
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
     * Draws {@code text} on {@code bitmap} and writes the result to {@code file}.
     */
    public class SaveThread extends Thread {
        public final int color;
        public final Bitmap source;
        public final File file;
        public final int position;
        public final String text;
        public final int size;

        public SaveThread(int color, Bitmap source, File file, int position, String text, int size) {
            this.color = color;
            this.source = source;
            this.file = file;
            this.position = position;
            this.text = text;
            this.size = size;
        }
    }
}
