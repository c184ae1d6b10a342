/*
 * Observes a landmark recognition result for NewMtCameraMaginActivity. Each change first closes
 * the activity's loading dialog, if one exists, then shows an alert with the landmark name or a
 * fallback message.
 */
package handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

/**
 * Shows the landmark recognised in the Mt camera's photo: closes the loading dialog and names the
 * place.
 */
public final class LandscapeResultObserver implements Observer<MtLandscapeResponse> {
    public final NewMtCameraMaginActivity activity;

    public LandscapeResultObserver(NewMtCameraMaginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MtLandscapeResponse response) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A null response and a null or empty landmark both lead to the not-recognised message.
        // The OK button has no listener, so it only closes the alert.
        String landmark = response == null ? null : response.getLandmark();
        new AlertDialog.Builder(activity)
                .setTitle("景点识别")
                .setMessage(TextUtils.isEmpty(landmark) ? "未识别到景点" : landmark)
                .setPositiveButton("确定", null)
                .show();
    }
}
