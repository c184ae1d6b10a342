/*
 * Shared, stateless dialog button listener whose click has no effect. QRCodeClickListener uses it
 * for the cancel button of the background color picker.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralterix.bc.QRCodeActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    public NoOpDialogListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int CODE = QRCodeActivity.CODE;
    }
}
