/*
 * Converts the spyglass zoom seek bar's progress into CameraX linear zoom and logs every change at
 * error level. The tracking callbacks are empty.
 */
package app.camera.handlers;

import android.util.Log;
import android.widget.SeekBar;

import androidx.camera.core.CameraControl;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

public final class SpyglassZoomListener implements SeekBar.OnSeekBarChangeListener {
    public final SpyglassToolsActivity activity;

    public SpyglassZoomListener(SpyglassToolsActivity spyglassToolsActivity) {
        this.activity = spyglassToolsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100 moves progress into the 0-to-1 range of setLinearZoom: 0 is the widest
        // view, 40 gives 0.4 and 100 gives 1.0.
        float linearZoom = (float) (((double) progress) / 100.0d);
        StringBuilder sb = new StringBuilder();
        sb.append("onProgressChanged: progress:");
        sb.append(progress);
        sb.append(", current:");
        sb.append(linearZoom);
        sb.append(", mCameraControl: ");
        CameraControl cameraControl = this.activity.cameraControl;
        sb.append(cameraControl);
        // The log tag is the one the magnifier listeners use.
        Log.e("CameraMagnifygActivity", sb.toString());
        // While the control is null the change is only logged, and nothing reaches the camera.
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
