package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder (not served): an alert dialog holding a
 * colour wheel, and, when {@link #build()} adds them, a lightness slider, an alpha slider and a hex
 * field. The positive button hands the picked colour to its listener.
 */
public class ColorPickerDialogBuilder {

    /** The alert dialog the picker is shown in. */
    public final AlertDialog.Builder alertBuilder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public final Integer[] initialColors = {null, null, null, null, null};
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    /**
     * These switches are public fields set directly here, whereas the library sets them through
     * builder methods such as showAlphaSlider and showColorEdit.
     */
    public boolean lightnessSliderEnabled = true;
    public boolean alphaSliderEnabled = true;
    public boolean colorEditEnabled;

    /**
     * Here the builder is made with this public constructor, whereas the library creates it
     * through its static with(context).
     */
    public ColorPickerDialogBuilder(Context context) {
        alertBuilder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        pickerContainer.setPadding(padding, padding, padding, 0);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        alertBuilder.setView(pickerContainer);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(wheelType));
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        alertBuilder.setPositiveButton(text, new PositiveButtonListener(this, listener));
        return this;
    }

    /** Adds the enabled sliders and the hex field under the wheel and creates the dialog. */
    public AlertDialog build() {
        Context context = alertBuilder.getContext();
        colorPickerView.setInitialColors(initialColors, startOffset(initialColors));
        colorPickerView.setShowBorder(true);
        int height = Math.round(36 * context.getResources().getDisplayMetrics().density);
        if (lightnessSliderEnabled) {
            lightnessSlider = new LightnessSlider(context);
            pickerContainer.addView(lightnessSlider, new LinearLayout.LayoutParams(-1, height));
            colorPickerView.setLightnessSlider(lightnessSlider);
            lightnessSlider.setColor(startColor(initialColors));
        }
        if (alphaSliderEnabled) {
            alphaSlider = new AlphaSlider(context);
            pickerContainer.addView(alphaSlider, new LinearLayout.LayoutParams(-1, height));
            colorPickerView.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(startColor(initialColors));
        }
        if (colorEditEnabled) {
            colorEdit = new EditText(context);
            colorEdit.setSingleLine();
            colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(alphaSliderEnabled ? 9 : 7)});
            colorEdit.setText(Utils.getHexString(startColor(initialColors), alphaSliderEnabled));
            pickerContainer.addView(colorEdit, new LinearLayout.LayoutParams(-1, -2));
            colorPickerView.setColorEdit(colorEdit);
        }
        return alertBuilder.create();
    }

    /** The slot of the last initial colour given (0 when none is). */
    public int startOffset(Integer[] colors) {
        int offset = 0;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] != null) {
                offset = i;
            }
        }
        return offset;
    }

    /** The colour the wheel starts on: the one at {@link #startOffset}, white when none is given. */
    public int startColor(Integer[] colors) {
        Integer color = colors[startOffset(colors)];
        return color == null ? Color.WHITE : color;
    }

    public static int dimensionAsPx(Context context, int dimenRes) {
        return Math.round(context.getResources().getDimension(dimenRes));
    }

    /**
     * The positive button's listener: hands the colour picked on the wheel, and all the picker's
     * colours, to the given {@link ColorPickerClickListener}.
     */
    public static class PositiveButtonListener implements DialogInterface.OnClickListener {

        public final ColorPickerDialogBuilder builder;
        public final ColorPickerClickListener listener;

        public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
            this.builder = builder;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onClick(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
        }
    }
}
