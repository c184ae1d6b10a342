package dialog;

import android.content.DialogInterface;

/**
 * Dismiss listener of the picture tools' prompts ({@code kind} 0: the storage prompt); closing a
 * prompt needs no further step.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Object dialog;
    public final int kind;

    public DialogDismissListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
