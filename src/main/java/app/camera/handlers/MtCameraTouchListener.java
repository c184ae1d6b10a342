/*
 * Turns a single tap on the other camera activity's preview into an autofocus request at the
 * tapped point. It shows a focus indicator there and passes the result future to a
 * DispatchRunnable on the main thread. The preview view, focus view and camera control are read
 * from the activity on every tap and must all be set before taps arrive. Zoom and drag gestures
 * are ignored.
 */
package app.camera.handlers;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.view.CameraXPreviewViewTouchListener;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.CameraControl;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;

import com.google.common.util.concurrent.ListenableFuture;

public final class MtCameraTouchListener implements CameraXPreviewViewTouchListener.GestureListener {
    public final NewMtCameraMaginActivity activity;

    public MtCameraTouchListener(NewMtCameraMaginActivity newMtCameraMaginActivity) {
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onSingleTap(float x, float y) {
        // The tag has 24 characters, one over the 23 that lint's LongLogTag check allows, which is
        // why the warning is suppressed.
        Log.d("NewMtCameraMaginActivity", "单击");
        PreviewView previewView = this.activity.previewView;
        MeteringPoint meteringPoint = null;
        MeteringPointFactory pointFactory;
        if (previewView == null) {
            pointFactory = null;
        } else {
            pointFactory = previewView.getMeteringPointFactory();
        }
        if (pointFactory != null) {
            // No preview view means no factory, which leaves meteringPoint null when it is passed
            // to Intrinsics.checkNotNull.
            meteringPoint = pointFactory.createPoint(x, y, 0.15f);
        }
        Intrinsics.checkNotNull(meteringPoint);
        // The FLAG_AF flag limits the request to autofocus, without exposure or white-balance
        // metering.
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF);
        // CameraX cancels the focus action after 3 seconds and the camera goes back to its default
        // focus.
        builder.setAutoCancelDuration(3L, TimeUnit.SECONDS);
        FocusMeteringAction action = builder.build();
        FocusImageView focusView = this.activity.focusView;
        // If the focus view or the camera control is null, checkNotNull throws a
        // NullPointerException before any camera call is made.
        Intrinsics.checkNotNull(focusView);
        // The tap coordinates are truncated, so (55.9, 300.2) draws the indicator at (55, 300).
        focusView.startFocus(new Point((int) x, (int) y));
        CameraControl cameraControl = this.activity.cameraControl;
        Intrinsics.checkNotNull(cameraControl);
        ListenableFuture<FocusMeteringResult> future = cameraControl.startFocusAndMetering(action);
        DispatchRunnable runnable = new DispatchRunnable(future, this.activity, 17);
        // Registered on the main executor, so the runnable runs on the UI thread once focusing
        // finishes. It receives the future, the activity and the value 17.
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
