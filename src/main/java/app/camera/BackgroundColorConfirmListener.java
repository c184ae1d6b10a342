/*
 * Stores the colour picked in the background dialog on the QR screen as a "#RRGGBB" string and
 * redraws the colour display; kind is kept but not read here.
 */
package app.camera;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.ralterix.bc.QRCodeActivity;

/**
 * Confirm button of the QR background colour dialog: the picked colour fills the code's background.
 */
public final class BackgroundColorConfirmListener implements ColorPickerClickListener {

    public final QRCodeActivity activity;
    public final int kind;

    public BackgroundColorConfirmListener(QRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Masking drops the alpha byte, so 0xFF336699 becomes "#336699". The %06X format pads
        // small values, so 0xFF0000FF gives "#0000FF".
        activity.backgroundColor = String.format("#%06X", 0xFFFFFF & selectedColor);
        activity.showColors();
    }
}
