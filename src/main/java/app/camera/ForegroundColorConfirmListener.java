/*
 * Stores the colour picked in the foreground dialog on the QR screen as a "#RRGGBB" string and
 * redraws the colour display; kind is kept but not read here.
 */
package app.camera;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.ralterix.bc.QRCodeActivity;

/**
 * Confirm button of the QR foreground colour dialog: the picked colour becomes the code's colour.
 */
public final class ForegroundColorConfirmListener implements ColorPickerClickListener {

    public final QRCodeActivity activity;
    public final int kind;

    public ForegroundColorConfirmListener(QRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Masking drops the alpha byte, so 0x80FF8800 becomes "#FF8800". The %06X format pads
        // small values, so 0xFF000010 gives "#000010".
        activity.foregroundColor = String.format("#%06X", 0xFFFFFF & selectedColor);
        activity.showColors();
    }
}
