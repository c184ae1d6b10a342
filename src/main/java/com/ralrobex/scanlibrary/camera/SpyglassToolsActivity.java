package com.ralrobex.scanlibrary.camera;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;

import com.tools.box.camera.utils.YuvToRgbConverter;

/**
 * Spyglass camera.
 */
public class SpyglassToolsActivity extends AppCompatActivity {

    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public boolean isAnalyzing;
    public Bitmap bitmapBuffer;
    public YuvToRgbConverter converter;

    /** Binds the preview and the analyzer to {@link #cameraSelector}. */
    public void bindCamera() {
    }
}
