/*
 * Binds the back camera's preview to a PreviewView through CameraX, tied to the activity's
 * lifecycle. It keeps the resulting Camera so zoom can step its linear zoom. open must come first.
 * Until its asynchronous binding finishes, camera is null and zoom does nothing.
 */
package com.ralterix.bc.largeread.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The camera magnifier's camera: the back camera's preview on a view, zoomed in steps.
 */
public final class CameraHelper {

    /** How much one zoom step changes the linear zoom (0..1). */
    public static final float ZOOM_STEP = 0.1f;

    public Camera camera;

    /** Shows the back camera on {@code previewView} while {@code activity} is started. */
    public void open(AppCompatActivity activity, PreviewView previewView) {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        // The provider arrives asynchronously, and this listener runs on the main thread, where
        // the binding is done.
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                // Unbinding first clears any use cases bound earlier, so opening again does not
                // leave two previews.
                provider.unbindAll();
                camera = provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview);
            } catch (Exception e) {
                // A failure is only logged. camera stays null, and the view shows no picture.
                android.util.Log.e("CameraHelper", "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    /** One step closer ({@code in}) or farther, within the camera's range. */
    public void zoom(boolean in) {
        if (camera == null) {
            return;
        }
        ZoomState state = camera.getCameraInfo().getZoomState().getValue();
        // The zoom state may not be published yet, and 0 is then taken as the starting point.
        float current = state == null ? 0f : state.getLinearZoom();
        // At 0.95, a step in gives 1.05, which is clamped to 1. At 0.05, a step out gives 0.
        float next = Math.max(0f, Math.min(1f, current + (in ? ZOOM_STEP : -ZOOM_STEP)));
        camera.getCameraControl().setLinearZoom(next);
    }
}
