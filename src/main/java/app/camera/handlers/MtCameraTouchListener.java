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

import u.k1_2;
import u.l1_2;
import u.y_2;
import androidx.camera.core.FocusMeteringResult;

/**
 * Tap-to-focus for the preview. The zoom and drag callbacks are empty.
 */
public final class MtCameraTouchListener implements CameraXPreviewViewTouchListener.GestureListener {
    public final NewMtCameraMaginActivity activity;

    public MtCameraTouchListener(NewMtCameraMaginActivity newMtCameraMaginActivity) {
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onSingleTap(float f, float f2) {
        Log.d("NewMtCameraMaginActivity", "单击");
        PreviewView previewView = this.activity.previewView;
        k1_2 meteringPoint = null;
        l1_2 pointFactory;
        if (previewView == null) {
            pointFactory = null;
        } else {
            pointFactory = new l1_2(previewView.getMeteringPointFactory());
        }
        if (pointFactory != null) {
            // No preview view means no factory, which leaves meteringPoint null when it is passed
            // to ma.l_2.p.
            meteringPoint = pointFactory.a(f, f2, 0.15f);
        }
        ma.l_2.p(meteringPoint);
        y_2.a_2 builder = new y_2.a_2(meteringPoint, 1);
        builder.b(3L, TimeUnit.SECONDS);
        y_2 action = new y_2(builder);
        FocusImageView focusView = this.activity.focusView;
        ma.l_2.p(focusView);
        // The focus ring is drawn at the truncated tap point before focusing is requested, so it
        // appears whatever the request's outcome.
        focusView.startFocus(new Point((int) f, (int) f2));
        // Here the field named cameraProvider holds the object that receives the action.
        u.j_2 cameraControl = this.activity.cameraProvider;
        ma.l_2.p(cameraControl);
        q6.a_2<FocusMeteringResult> future = cameraControl.a(action);
        DispatchRunnable runnable = new DispatchRunnable(future, this.activity, 17);
        // The completion runnable is dispatched on the executor obtained for the activity.
        future.a(runnable, ContextCompat.getMainExecutor(this.activity));
    }

    @Override
    public void onZoom(float f) {
    }

    @Override
    public void onDragStart(float f, float f2) {
    }

    @Override
    public void onDragEnd(float f, float f2) {
    }
}
