/*
 * Relays the protocol dialog's answer to the splash screen. Agreeing continues through
 * onProtocolAgreed, and declining closes the screen.
 */
package app.listeners;

import com.ralterix.bc.SplashActivity;
import com.ralterix.bc.dialog.ProtocolDialog;

public class ProtocolListener implements ProtocolDialog.ProtocolDialogCallback {
    public final SplashActivity activity;

    public ProtocolListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        activity.onProtocolAgreed();
    }

    @Override
    public void onDisagree() {
        activity.finish();
    }
}
