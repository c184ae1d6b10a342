package tools;

import android.content.DialogInterface;

import s4.a_2;

/**
 * Stand-in for the QuadFlask colour picker's positive-button listener (not served): hands the colour
 * picked on the dialog's wheel, and all its colours, to the project's listener.
 */
public class ColorDialogClickListener implements DialogInterface.OnClickListener {

    public final ColorDialogBuilder builder;
    public final a_2 listener;

    public ColorDialogClickListener(ColorDialogBuilder builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.c(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}
