/*
 * One shared, stateless instance serves every cancel button. The empty handler relies on the
 * dialog closing itself when a button is pressed.
 */
package app.click;

import android.content.DialogInterface;

/**
 * Cancel button of a dialog: the dialog closes itself, nothing else happens.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
