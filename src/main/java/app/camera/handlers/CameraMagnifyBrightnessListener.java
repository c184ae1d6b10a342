/*
 * Adjusts the magnifier activity's window brightness from a seek bar, with no camera involvement.
 * Only a progress change does anything; the touch start and stop callbacks are empty.
 */
package app.camera.handlers;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

public final class CameraMagnifyBrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final NewCameraMagnifygActivity activity;

    public CameraMagnifyBrightnessListener(NewCameraMagnifygActivity newCameraMagnifygActivity) {
        this.activity = newCameraMagnifygActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Activity activity2 = this.activity;
        NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
        Window window = activity2.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Progress is divided by 255, so 255 gives 1.0 (full brightness) and 128 gives about
        // 0.502. A value from 0 to 1 overrides the user's preferred brightness for this window.
        attributes.screenBrightness = (float) (((double) progress) / 255.0d);
        // Changing the returned attributes has no effect until they are passed back to
        // setAttributes.
        window.setAttributes(attributes);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
