package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

/**
 * Stand-in for the QuadFlask colour picker's ColorWheelRendererBuilder (not served): the renderer
 * for a wheel type (a flower or a circle wheel).
 */
public final class ColorWheelRendererBuilder {

    private ColorWheelRendererBuilder() {
    }

    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        // Here both wheel types get this one class, with the flag set only for FLOWER, whereas the
        // library returns a different renderer class for each type.
        return new ColorWheelRenderer(wheelType == ColorPickerView.WHEEL_TYPE.FLOWER);
    }
}
