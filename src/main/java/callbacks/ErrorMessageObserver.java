package callbacks;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

/**
 * Shows a recognition failure: closes the screen's loading dialog and toasts the message. kind 1 is
 * the Mt camera.
 */
public final class ErrorMessageObserver implements Observer<String> {
    public final int kind;
    public final Object target;

    public ErrorMessageObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(String message) {
        NewMtCameraMaginActivity activity = (NewMtCameraMaginActivity) target;
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
