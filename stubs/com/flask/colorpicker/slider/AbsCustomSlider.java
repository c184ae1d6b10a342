package com.flask.colorpicker.slider;

import android.content.Context;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stand-in for the QuadFlask colour picker's slider base (not served): a 0-100 seek bar that shows
 * one component of the picked colour and hands the user's changes on to the picker.
 */
public abstract class AbsCustomSlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    protected ColorPickerView colorPicker;
    protected boolean showBorder;

    /**
     * Here the slider is the platform SeekBar with a 0 to 100 range, whereas the library's slider
     * is a custom View that draws its own bar.
     */
    protected AbsCustomSlider(Context context) {
        super(context);
        setMax(100);
        setOnSeekBarChangeListener(this);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    /** Shows the component of {@code color} this slider stands for. */
    public void setColor(int color) {
        setProgress(Math.round(valueOf(color) * 100));
    }

    protected abstract float valueOf(int color);

    protected abstract void onValueChanged(float value);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && colorPicker != null) {
            onValueChanged(progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
