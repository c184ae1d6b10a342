/*
 * Lets a range seek bar set the flashing interval of the flashlight activity. Dragging stores the
 * interval in the activity, and releasing the thumb restarts the activity's handler cycle with
 * that interval.
 */
package app.light.listeners;

import android.util.Log;

import com.jaygoo.widget.RangeSeekBar;
import com.ralterix.bc.largeread.activity.FlashLightActivity;

import com.jaygoo.widget.OnRangeChangedListener;

public class FlashLightSeekListener implements OnRangeChangedListener {
    public final FlashLightActivity activity;

    public FlashLightSeekListener(FlashLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        Log.d("FlashLightActivity", "leftValue = " + leftValue + ", rightValue =  " + rightValue + ", isFromUser = " + isFromUser);
        // The float is truncated, not rounded, so 250.9 becomes 250. It is later used as a delay
        // in milliseconds.
        activity.flashInterval = (int) leftValue;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        Log.d("FlashLightActivity", "view.getProgressRadius() = " + view.getProgressRadius());
        // Queued messages with what 1 and 2 are cleared first, so timers posted with the old
        // interval do not keep firing next to the new one.
        activity.handler.removeMessages(1);
        activity.handler.removeMessages(2);
        // Restart the flashing with the newly chosen interval
        activity.handler.sendEmptyMessageDelayed(1, activity.flashInterval);
    }
}
