/*
 * Adjusts the window brightness of the other camera activity from a seek bar. Its touch start and
 * stop callbacks are empty.
 */
package app.camera.handlers;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

import kotlin.reflect.KProperty;

public final class MtCameraBrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final NewMtCameraMaginActivity activity;

    public MtCameraBrightnessListener(NewMtCameraMaginActivity newMtCameraMaginActivity) {
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Activity activity = this.activity;
        KProperty<Object>[] properties = NewMtCameraMaginActivity.DELEGATED_PROPERTIES;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Progress over 255 gives a value from 0 to 1: 255 is full brightness and 64 is about
        // 0.251. The value overrides the user's brightness for this window only.
        attributes.screenBrightness = (float) (((double) progress) / 255.0d);
        // The modified attributes take effect only when they are handed back through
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
