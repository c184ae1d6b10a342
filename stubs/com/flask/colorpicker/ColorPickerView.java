package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QuadFlask colour picker's wheel view (not served): a square view showing a colour
 * wheel; a touch picks hue (angle) and saturation (distance from the centre), the lightness and
 * alpha sliders and the hex field change the picked colour, and each change is told to the
 * listeners.
 */
public class ColorPickerView extends View {

    /** The wheel's looks: dots growing towards the rim (flower) or all one size (circle). */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    /** Listeners told every colour the user picks. */
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();

    private ColorWheelRenderer renderer = new ColorWheelRenderer(true);
    private int density = 8;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private Integer[] initialColors = {null, null, null, null, null};
    private int colorSelection;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private int colorEditTextColor = Color.BLACK;
    private boolean showBorder;
    private boolean updatingEdit;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4f);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    /** The wheel starts on {@code colors[selection]} (white when it is empty). */
    public void setInitialColors(Integer[] colors, int selection) {
        initialColors = colors;
        colorSelection = selection;
        Integer color = colors[selection];
        setColor(color == null ? Color.WHITE : color, false);
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    /** A "#RRGGBB" or "#AARRGGBB" typed in the field becomes the picked colour. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        if (edit == null) {
            return;
        }
        edit.setVisibility(View.VISIBLE);
        edit.setTextColor(colorEditTextColor);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingEdit) {
                    return;
                }
                try {
                    setColor(Color.parseColor(s.toString()), true);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException notAColor) {
                    // half-typed text: the colour stays until the text is a colour
                }
            }
        });
        updateEdit();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** The initial colours with the picked one in the selected slot. */
    public Integer[] getAllColors() {
        Integer[] colors = initialColors.clone();
        colors[colorSelection] = getSelectedColor();
        return colors;
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        changed(false);
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        changed(false);
    }

    private void setColor(int color, boolean fromEdit) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (!fromEdit) {
            updateEdit();
        }
        invalidate();
    }

    private void changed(boolean fromTouch) {
        int color = getSelectedColor();
        if (fromTouch && lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        updateEdit();
        invalidate();
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }

    private void updateEdit() {
        if (colorEdit != null) {
            updatingEdit = true;
            colorEdit.setText(Utils.getHexString(getSelectedColor(), alphaSlider != null));
            updatingEdit = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float radius = radius();
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // The QuadFlask view snaps a touch to the nearest colour dot it drew, but this stub takes
        // the hue straight from the touch angle and the saturation from its distance to the
        // centre, so colours between the dots can also be picked.
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = radius <= 0 ? 0f : Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        changed(true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, radius, density, hsv[2], alpha);
        double angle = Math.toRadians(hsv[0]);
        float mx = cx + (float) (hsv[1] * radius * Math.cos(angle));
        float my = cy + (float) (hsv[1] * radius * Math.sin(angle));
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(mx, my, showBorder ? radius / density : radius / density * 0.8f, markPaint);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }
}
