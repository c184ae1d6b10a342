package tools;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import s4.a_2;
import util.ViewFinder;
import wheel.WheelRendererFactory;

/**
 * Stand-in for the QuadFlask colour picker's dialog builder (not served): an alert dialog holding a
 * colour wheel, and, when {@link #build()} adds them, a lightness slider, an alpha slider and a hex
 * field. The positive button hands the picked colour to its listener.
 */
public class ColorDialogBuilder {

    /** The alert builder under its real member names. */
    public final AlertDialog.Builder dialogBuilder;
    /** The same alert builder under the shortened member names some callers use. */
    public final Alert builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public final Integer[] initialColors = {null, null, null, null, null};
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public boolean lightnessSliderEnabled = true;
    public boolean alphaSliderEnabled = true;
    public boolean colorEditEnabled;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        builder = new Alert(dialogBuilder);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        pickerContainer.setPadding(padding, padding, padding, 0);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        dialogBuilder.setView(pickerContainer);
    }

    public ColorDialogBuilder initialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public ColorDialogBuilder wheelType(int wheelType) {
        colorPickerView.setRenderer(WheelRendererFactory.getRenderer(wheelType));
        return this;
    }

    public ColorDialogBuilder setPositiveButton(CharSequence text, a_2 listener) {
        dialogBuilder.setPositiveButton(text, new ColorDialogClickListener(this, listener));
        return this;
    }

    /** Adds the enabled sliders and the hex field under the wheel and creates the dialog. */
    public AlertDialog build() {
        Context context = builder.a.a;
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
            colorEdit.setText(ViewFinder.toHexString(startColor(initialColors), alphaSliderEnabled));
            pickerContainer.addView(colorEdit, new LinearLayout.LayoutParams(-1, -2));
            colorPickerView.setColorEdit(colorEdit);
        }
        return dialogBuilder.create();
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
     * AlertDialog.Builder under shortened member names: {@code d} title, {@code c} positive button,
     * {@code b} negative button, {@code a.a} its context, {@code a()} create.
     */
    public static final class Alert {

        public final Params a;
        private final AlertDialog.Builder dialogBuilder;

        Alert(AlertDialog.Builder dialogBuilder) {
            this.dialogBuilder = dialogBuilder;
            this.a = new Params(dialogBuilder.getContext());
        }

        public Alert d(CharSequence title) {
            dialogBuilder.setTitle(title);
            return this;
        }

        public Alert c(CharSequence text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Alert b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog a() {
            return dialogBuilder.create();
        }
    }

    /** The alert builder's parameters: {@code a} is its context. */
    public static final class Params {

        public final Context a;

        Params(Context context) {
            this.a = context;
        }
    }
}
