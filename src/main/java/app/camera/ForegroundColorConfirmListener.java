package app.camera;

import android.content.DialogInterface;

import com.ralterix.bc.QRCodeActivity;

import s4.a_2;

/**
 * Confirm button of the QR foreground colour dialog: the picked colour becomes the code's colour.
 */
public final class ForegroundColorConfirmListener implements a_2 {

    public final QRCodeActivity activity;
    public final int kind;

    public ForegroundColorConfirmListener(QRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void c(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.foregroundColor = String.format("#%06X", 0xFFFFFF & selectedColor);
        activity.showColors();
    }
}
