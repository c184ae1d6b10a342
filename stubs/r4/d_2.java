package r4;

import colorpicker.ColorSelectedListener;

/**
 * Stand-in: the colour picker's OnColorSelectedListener under the shortened name and member
 * ({@code a}) some listeners implement; hands each colour on to {@link #a(int)}.
 */
public interface d_2 extends ColorSelectedListener {
    void a(int color);

    @Override
    default void onColorSelected(int color) {
        a(color);
    }
}
