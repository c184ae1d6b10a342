/*
 * Turns seek bar movement into single zoom steps on the camera activity's helper, comparing each
 * new value with the last one stored on the activity.
 */
package app.light.listeners;

import com.jaygoo.widget.RangeSeekBar;
import com.ralterix.bc.largeread.activity.SurfaceCameraActivity;

import com.jaygoo.widget.OnRangeChangedListener;

public class ZoomSeekListener implements OnRangeChangedListener {
    public final SurfaceCameraActivity activity;

    public ZoomSeekListener(SurfaceCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Zoom in when the value grows, out when it shrinks
        if (leftValue > activity.lastZoomValue) {
            activity.cameraHelper.zoom(true);
        } else if (leftValue < activity.lastZoomValue) {
            activity.cameraHelper.zoom(false);
        }

        // Stored even when unchanged, so the next event compares against the latest value.
        activity.lastZoomValue = leftValue;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }
}
