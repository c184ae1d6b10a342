/*
 * Runs a camera screen whose buttons and zoom bar go to handlers that are given this activity.
 * Control starts in onCreate, which either starts the camera at once or first asks for the camera
 * permission. The permission answer then either starts the camera or closes the screen.
 * startCamera turns analysis on and passes the camera provider future to a callback on the main
 * thread, which binds to cameraSelector. The public fields are the state those handlers and the
 * callback share: flashMode holds the flash button's choice, and updateFlash copies it into
 * boundFlashMode and the live capture.
 */
package com.ralrobex.scanlibrary.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;
import com.tools.box.camera.utils.YuvToRgbConverter;

import app.camera.DispatchRunnable;
import app.camera.handlers.SpyglassButtonClickListener;
import app.camera.handlers.SpyglassClickListener;
import app.camera.handlers.SpyglassZoomListener;
import app.click.ClickDispatcher;
import kotlin.reflect.KProperty;

/**
 * Spyglass camera: a zoomable preview with tap to focus, flash, camera switch and restart; while it
 * analyses, each frame is converted and the prediction box placed on it.
 */
public class SpyglassToolsActivity extends AppCompatActivity {

    /** The screen's delegated properties (it has none), as the handlers read them. */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[0];

    /** The flash mode the capture is bound with. */
    public int boundFlashMode = ImageCapture.FLASH_MODE_OFF;
    /** The flash mode the flash button has chosen; {@link #updateFlash()} applies it. */
    public int flashMode = ImageCapture.FLASH_MODE_OFF;
    /**
     * Starts on the back camera; the next startCamera binds to whatever this holds then.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public PreviewView previewView;
    public FocusImageView focusView;
    /**
     * Null until the camera is first bound, which is why updateFlash checks it.
     */
    public ImageCapture imageCapture;
    public CameraInfo cameraInfo;
    public CameraControl cameraControl;
    /**
     * Set true by startCamera before the provider is even ready.
     */
    public boolean isAnalyzing;
    public Bitmap bitmapBuffer;
    /**
     * Built once in onCreate, so every frame conversion reuses the same converter.
     */
    public YuvToRgbConverter converter;

    /**
     * Wires every control before the camera starts, so the handlers already exist when the first
     * frames arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spyglass_tools);
        previewView = findViewById(R.id.viewFinder);
        focusView = findViewById(R.id.focus_view);
        converter = new YuvToRgbConverter(this);
        findViewById(R.id.back).setOnClickListener(new SpyglassClickListener(this, 0));
        findViewById(R.id.photo_view_button).setOnClickListener(new SpyglassClickListener(this, 1));
        findViewById(R.id.camera_restart_button).setOnClickListener(new SpyglassButtonClickListener(this, 0));
        findViewById(R.id.flash_switch_button).setOnClickListener(new SpyglassButtonClickListener(this, 1));
        findViewById(R.id.camera_switch_button).setOnClickListener(new ClickDispatcher(this, 17));
        ((SeekBar) findViewById(R.id.linear_zoom)).setOnSeekBarChangeListener(new SpyglassZoomListener(this));
        // With the permission already granted the camera starts now; otherwise the answer comes
        // back through onRequestPermissionsResult under request code 12.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in onCreate with code 12 is handled here; answers to any other
        // request are left alone.
        if (requestCode != 12) {
            return;
        }
        // An interrupted request delivers empty arrays, so the length check treats that the same
        // as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // The screen is useless without the camera, so a refusal shows a short message and
            // closes it.
            Toast.makeText(this, "没有相机授权，无法使用！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** Binds the preview, capture and analysis to {@link #cameraSelector} once the camera provider is ready, and starts analysing. */
    public void startCamera() {
        // Marked before the provider is ready, so analysis counts as on from this call.
        isAnalyzing = true;
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The binding runs in DispatchRunnable on the main executor once the future completes,
        // because the provider is not available synchronously.
        future.addListener(new DispatchRunnable(future, this, 13), ContextCompat.getMainExecutor(this));
    }

    /** Applies {@link #flashMode} to the bound capture and to later bindings. */
    public void updateFlash() {
        // Recorded first so a later rebinding uses this mode even when no capture is bound yet.
        boundFlashMode = flashMode;
        // Before the first binding only the field changes; the mode reaches the capture when it is
        // bound.
        if (imageCapture != null) {
            imageCapture.setFlashMode(flashMode);
        }
    }
}
