/*
 * Handles agreement in the QR screen's permission prompt by storing that the prompt was agreed to
 * and then running the action it was given.
 */
package app.ui;

import com.ralterix.bc.QRCodeActivity;
import com.ralterix.bc.utils.PremissDialog;

/**
 * Agreeing to the QR screen's storage prompt: remembers the answer, then asks for the permission.
 */
public final class PermissionDialogListener implements PremissDialog.AgreeListener {

    public final QRCodeActivity activity;
    /**
     * Runs only after the answer has been stored.
     */
    public final QRCodeActivity.PermissionAction action;

    public PermissionDialogListener(QRCodeActivity activity, QRCodeActivity.PermissionAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAgree() {
        // Writes true through the delegate, passing the property reference at index 0 of
        // Settings.Companion.properties, before the action runs.
        Settings.storagePromptAgreed$delegate.setValue(Settings.Companion.properties[0], Boolean.TRUE);
        action.execute();
    }
}
