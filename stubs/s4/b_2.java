package s4;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import tools.ColorDialogBuilder;

/**
 * Stand-in: the colour picker's dialog builder ({@link ColorDialogBuilder}) under the shortened
 * name and members some callers use: {@code a} alert builder, {@code c} wheel view, {@code e}
 * initial colour, {@code g} wheel type, {@code f} positive button, {@code j} hex field on,
 * {@code h} alpha slider on, {@code a()} build.
 */
public class b_2 extends ColorDialogBuilder {

    public final Alert a;
    public final ColorPickerView c;
    public boolean j;
    public boolean h;

    public b_2(Context context) {
        super(context);
        a = builder;
        c = colorPickerView;
        j = colorEditEnabled;
        h = alphaSliderEnabled;
    }

    public b_2 e(int color) {
        initialColor(color);
        return this;
    }

    public b_2 g(int wheelType) {
        wheelType(wheelType);
        return this;
    }

    public b_2 f(CharSequence text, a_2 listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        colorEditEnabled = j;
        alphaSliderEnabled = h;
        return build();
    }
}
