package com.ralterix.bc.largeread.activity;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one picture and hands it back to the screen that asked for it.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public String imagePath;

    public void returnImage(Uri uri) {
    }
}
