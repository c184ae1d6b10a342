/*
 * Receives the outcome of the magnifier activity's permission request. A full grant saves a
 * granted flag and starts the camera. Any denial saves a refusal flag, shows a toast and closes
 * the activity, opening the app settings first when the denial is permanent.
 */
package app.camera.handlers;

import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionCallback;
import permission.PermissionHelper;

public final class CameraPermissionCallback implements PermissionCallback {
    public final NewCameraMagnifygActivity activity;

    public CameraPermissionCallback(NewCameraMagnifygActivity newCameraMagnifygActivity) {
        this.activity = newCameraMagnifygActivity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // A partial grant (all is false) does nothing: no flag is saved and the camera does not
        // start.
        if (all) {
            // The flag is written before startCamera, so it is already set while the camera
            // starts.
            this.activity.cameraGrantedStore.setValue(NewCameraMagnifygActivity.DELEGATED_PROPERTIES[0], Boolean.valueOf(true));
            this.activity.startCamera();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // The refusal flag is saved for every denial, before the permanent and temporary cases
        // split.
        this.activity.permissionRefusedStore.setValue(NewCameraMagnifygActivity.DELEGATED_PROPERTIES[1], Boolean.valueOf(true));
        if (never) {
            Toast.makeText(this.activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show();
            PermissionHelper.openSettings(this.activity, permissions);
        } else {
            Toast.makeText(this.activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
        }
        // Both branches finish the activity, so it does not go on without the permissions.
        this.activity.finish();
    }
}
