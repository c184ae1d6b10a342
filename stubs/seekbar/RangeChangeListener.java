package seekbar;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Stand-in for the jaygoo RangeSeekBar library's OnRangeChangedListener (not served), under the
 * name and with the method names the project's listeners implement.
 */
public interface RangeChangeListener {

    /** The value changed, by the user's drag or by {@link RangeSeekBar#setProgress(float)}. */
    void onRangeChange(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The user put a finger on the bar. */
    void onTouchStart(RangeSeekBar view, boolean isFromUser);

    /** The user lifted the finger. */
    void onTouchStop(RangeSeekBar view, boolean isFromUser);
}
