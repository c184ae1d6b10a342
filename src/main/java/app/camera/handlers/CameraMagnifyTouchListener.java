/*
 * Turns a single tap on the magnifier's camera preview into a three-second autofocus request at
 * the tapped point. It draws a focus indicator at the same spot and hands the camera's result
 * future to a DispatchRunnable2 on the main thread. The preview view, focus view and camera
 * control are read from the activity on every tap, so all three must be set before a tap arrives.
 * Zoom and drag gestures are ignored here.
 */
package app.camera.handlers;

import android.graphics.Point;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.view.CameraXPreviewViewTouchListener;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import app.camera.DispatchRunnable2;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.CameraControl;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraMagnifyTouchListener implements CameraXPreviewViewTouchListener.GestureListener {
    public final NewCameraMagnifygActivity activity;

    public CameraMagnifyTouchListener(NewCameraMagnifygActivity newCameraMagnifygActivity) {
        this.activity = newCameraMagnifygActivity;
    }

    @Override
    public void onSingleTap(float x, float y) {
        Log.d("CameraMagnifygActivity", "单击");
        PreviewView previewView = this.activity.previewView;
        MeteringPoint meteringPoint = null;
        MeteringPointFactory pointFactory;
        // Without a preview view there is no point factory, and meteringPoint is still null when
        // it reaches Intrinsics.checkNotNull.
        if (previewView == null) {
            pointFactory = null;
        } else {
            pointFactory = previewView.getMeteringPointFactory();
        }
        if (pointFactory != null) {
            // The metering region spans 0.15 of the preview size around (x, y). The factory
            // converts view coordinates into the camera's own coordinate space.
            meteringPoint = pointFactory.createPoint(x, y, 0.15f);
        }
        Intrinsics.checkNotNull(meteringPoint);
        // FLAG_AF limits the action to autofocus, so exposure and white balance are not metered.
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF);
        // After 3 seconds CameraX cancels the action and the camera returns to its default focus
        // behaviour.
        builder.setAutoCancelDuration(3L, TimeUnit.SECONDS);
        FocusMeteringAction action = builder.build();
        FocusImageView focusView = this.activity.focusView;
        // If the focus view or the camera control is still null, Intrinsics.checkNotNull throws a
        // NullPointerException and the tap stops here.
        Intrinsics.checkNotNull(focusView);
        // The floats are truncated for the indicator, so a tap at (120.8, 40.3) draws at (120,
        // 40).
        focusView.startFocus(new Point((int) x, (int) y));
        CameraControl cameraControl = this.activity.cameraControl;
        Intrinsics.checkNotNull(cameraControl);
        ListenableFuture<FocusMeteringResult> future = cameraControl.startFocusAndMetering(action);
        DispatchRunnable2 runnable = new DispatchRunnable2(future, this.activity, 13);
        // The runnable runs on the main executor once the future completes, so it can touch views.
        // It receives the future, the activity and the value 13.
        future.addListener(runnable, ContextCompat.getMainExecutor(this.activity));
    }

    @Override
    public void onZoom(float scaleFactor) {
    }

    @Override
    public void onDragStart(float x, float y) {
    }

    @Override
    public void onDragEnd(float x, float y) {
    }
}
