/*
 * Turns the left thumb of a range seek bar into a window brightness override for the camera
 * activity, and applies it on every value change.
 */
package app.light.listeners;

import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.jaygoo.widget.RangeSeekBar;
import com.ralterix.bc.largeread.activity.SurfaceCameraActivity;

import com.jaygoo.widget.OnRangeChangedListener;

public class BrightnessSeekListener implements OnRangeChangedListener {
    public final SurfaceCameraActivity activity;

    public BrightnessSeekListener(SurfaceCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        Log.d("SurfaceCameraActivity", "leftValue = " + leftValue + ", rightValue =  " + rightValue + ", isFromUser = " + isFromUser);
        // Map the 0..100 seek value to a 0..255 brightness level
        final int progress = (int) (255 * (leftValue / 100f));
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A progress of 0 or less is raised to 1, so the override never reaches 0. For example,
        // leftValue 0 gives 1/255, about 0.004, and leftValue 50 gives 127/255, about 0.498. A
        // progress of exactly -1 passes -1f, which the window reads as no override.
        float brightness = progress == -1 ? -1f : (progress <= 0 ? 1 : progress) / 255f;
        layoutParams.screenBrightness = brightness;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }
}
