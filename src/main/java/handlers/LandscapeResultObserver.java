package handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

/**
 * Shows the landmark recognised in the photo: closes the loading dialog and names the place. kind 1
 * is the Mt camera.
 */
public final class LandscapeResultObserver implements Observer<MtLandscapeResponse> {
    public final int kind;
    public final Object target;

    public LandscapeResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(MtLandscapeResponse response) {
        NewMtCameraMaginActivity activity = (NewMtCameraMaginActivity) target;
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        String landmark = response == null ? null : response.getLandmark();
        new AlertDialog.Builder(activity)
                .setTitle("景点识别")
                .setMessage(TextUtils.isEmpty(landmark) ? "未识别到景点" : landmark)
                .setPositiveButton("确定", null)
                .show();
    }
}
