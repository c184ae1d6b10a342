/*
 * Reacts to each new error text by closing the camera screen's loading dialog, when there is one,
 * and then showing the text as a short toast over that screen.
 */
package callbacks;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

/**
 * Shows a recognition failure on the Mt camera: closes the screen's loading dialog and toasts the
 * message.
 */
public final class ErrorMessageObserver implements Observer<String> {
    public final NewMtCameraMaginActivity activity;

    public ErrorMessageObserver(NewMtCameraMaginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        Dialog dialog = activity.loadingDialog;
        // The dialog field may be unset, and dismissing is skipped in that case.
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
