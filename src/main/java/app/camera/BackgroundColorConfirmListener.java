package app.camera;

import android.content.DialogInterface;

import com.ralterix.bc.QRCodeActivity;

import s4.a_2;

/**
 * Confirm button of the QR background colour dialog: the picked colour fills the code's background.
 */
public final class BackgroundColorConfirmListener implements a_2 {

    public final QRCodeActivity activity;
    public final int kind;

    public BackgroundColorConfirmListener(QRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void c(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.backgroundColor = String.format("#%06X", 0xFFFFFF & selectedColor);
        activity.showColors();
    }
}
