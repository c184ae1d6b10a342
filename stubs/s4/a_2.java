package s4;

import android.content.DialogInterface;

/**
 * Stand-in for the QuadFlask colour picker's ColorPickerClickListener (not served), under the
 * shortened name and member the project implements: told the chosen colour when the dialog's
 * positive button is pressed.
 */
public interface a_2 {
    void c(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
