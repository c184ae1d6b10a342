/*
 * Converts the zoom seek bar's progress on the other camera activity into CameraX linear zoom and
 * logs each change at error level. The tracking callbacks are empty.
 */
package app.camera.handlers;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.SeekBar;

import androidx.camera.core.CameraControl;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

public final class MtCameraZoomListener implements SeekBar.OnSeekBarChangeListener {
    public final NewMtCameraMaginActivity activity;

    public MtCameraZoomListener(NewMtCameraMaginActivity newMtCameraMaginActivity) {
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // CameraX linear zoom runs from 0 to 1, and progress divided by 100 maps onto it. Progress
        // 25 becomes 0.25 and 100 becomes 1.0, the farthest zoom.
        float linearZoom = (float) (((double) progress) / 100.0d);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onProgressChanged: progress:");
        stringBuilder.append(progress);
        stringBuilder.append(", current:");
        stringBuilder.append(linearZoom);
        stringBuilder.append(", mCameraControl: ");
        // The control is read from the activity on every change rather than held here, so it
        // follows the activity's current camera.
        CameraControl cameraControl = this.activity.cameraControl;
        stringBuilder.append(cameraControl);
        // The 24-character tag exceeds lint's 23-character limit, which is why LongLogTag is
        // suppressed.
        Log.e("NewMtCameraMaginActivity", stringBuilder.toString());
        // While cameraControl is null, the change is only logged and nothing reaches the camera.
        if (cameraControl != null) {
            cameraControl.setLinearZoom(linearZoom);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
