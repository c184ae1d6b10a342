package wheel;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

/**
 * Stand-in for the QuadFlask colour picker's wheel renderer builder (not served), under the name the
 * project calls; the wheel type comes as a number (1 = flower, 2 = circle).
 */
public final class WheelRendererFactory {

    public static final int FLOWER = 1;
    public static final int CIRCLE = 2;

    private WheelRendererFactory() {
    }

    public static ColorWheelRenderer getRenderer(int wheelType) {
        return new ColorWheelRenderer(wheelType == FLOWER);
    }
}
