/*
 * Converts the zoom seek bar's progress into CameraX linear zoom on the magnifier activity's
 * camera control. Each change is logged at error level. The tracking callbacks are empty.
 */
package app.camera.handlers;

import android.util.Log;
import android.widget.SeekBar;

import androidx.camera.core.CameraControl;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

public final class CameraMagnifyZoomListener implements SeekBar.OnSeekBarChangeListener {
    public final NewCameraMagnifygActivity activity;

    public CameraMagnifyZoomListener(NewCameraMagnifygActivity newCameraMagnifygActivity) {
        this.activity = newCameraMagnifygActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setLinearZoom works in the range 0 to 1, and progress is divided by 100 to reach it.
        // Progress 0 is the widest view, 50 gives 0.5 and 100 gives 1.0.
        float linearZoom = (float) (((double) progress) / 100.0d);
        StringBuilder sb = new StringBuilder();
        sb.append("onProgressChanged: progress:");
        sb.append(progress);
        sb.append(", current:");
        sb.append(linearZoom);
        sb.append(", mCameraControl: ");
        CameraControl cameraControl = this.activity.cameraControl;
        sb.append(cameraControl);
        Log.e("CameraMagnifygActivity", sb.toString());
        // The control is read on each change, so moves made before it is set are only logged and
        // never reach the camera.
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
