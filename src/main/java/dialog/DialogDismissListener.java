/*
 * Dismiss listener whose onDismiss does nothing, so attaching it changes no behaviour when the
 * prompt closes.
 */
package dialog;

import android.content.DialogInterface;

/**
 * Dismiss listener of the picture tools' storage prompt; closing the prompt needs no further step.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
