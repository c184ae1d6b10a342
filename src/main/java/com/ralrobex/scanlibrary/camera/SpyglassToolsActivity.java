package com.ralrobex.scanlibrary.camera;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;

import com.ralrobex.scanlibrary.camera.view.FocusImageView;
import com.tools.box.camera.utils.YuvToRgbConverter;

/**
 * Spyglass camera.
 */
public class SpyglassToolsActivity extends AppCompatActivity {

    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public boolean isAnalyzing;
    public Bitmap bitmapBuffer;
    public YuvToRgbConverter converter;
    public FocusImageView focusView;

    /** Binds the preview and the analyzer to {@link #cameraSelector}. */
    public void bindCamera() {
    }

    public FocusImageView getFocusImageView() {
        return focusView;
    }
}
