package app.camera.handlers;

import android.graphics.Point;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.scanlibrary.camera.view.CameraXPreviewViewTouchListener;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.TimeUnit;

import u.k1_2;
import u.l1_2;
import u.y_2;
import androidx.camera.core.FocusMeteringResult;

/**
 * Tap-to-focus for the spyglass preview. The other gestures are ignored.
 */
public final class SpyglassTouchListener implements CameraXPreviewViewTouchListener.GestureListener {
    public final SpyglassToolsActivity activity;

    public SpyglassTouchListener(SpyglassToolsActivity spyglassToolsActivity) {
        this.activity = spyglassToolsActivity;
    }

    @Override
    public void onSingleTap(float f, float f2) {
        Log.d("CameraMagnifygActivity", "单击");
        PreviewView previewView = this.activity.previewView;
        k1_2 meteringPoint = null;
        l1_2 pointFactory;
        // Without a preview view, meteringPoint is still null when it reaches ma.l_2.p.
        if (previewView == null) {
            pointFactory = null;
        } else {
            pointFactory = new l1_2(previewView.getMeteringPointFactory());
        }
        if (pointFactory != null) {
            meteringPoint = pointFactory.a(f, f2, 0.15f);
        }
        ma.l_2.p(meteringPoint);
        y_2.a_2 builder = new y_2.a_2(meteringPoint, 1);
        builder.b(3L, TimeUnit.SECONDS);
        y_2 action = new y_2(builder);
        FocusImageView focusView = this.activity.focusView;
        ma.l_2.p(focusView);
        // The indicator starts at the tap point, truncated to whole pixels (99.6 becomes 99),
        // before the request is sent.
        focusView.startFocus(new Point((int) f, (int) f2));
        u.j_2 cameraControl = this.activity.cameraControl;
        ma.l_2.p(cameraControl);
        q6.a_2<FocusMeteringResult> future = cameraControl.a(action);
        DispatchRunnable runnable = new DispatchRunnable(future, this.activity, 18);
        // The runnable runs on the executor obtained for the activity after the future completes.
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
