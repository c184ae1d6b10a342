/*
 * Click listener for the magnifier page's two permission-gated entries. Mode 0 handles the camera
 * magnifier and any other mode handles the gallery picker. Each branch reads stored flags through
 * SPUtil. A denied flag shows a toast, a missing grant flag requests the permission, and otherwise
 * the branch opens the target. The permission arrays come from MagnifierFragment, and the picker
 * uses request code 100, which MagnifierFragment.onActivityResult matches.
 */
package app.zodiac;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ralterix.bc.largeread.activity.SurfaceCameraActivity;
import com.ralterix.bc.largeread.utils.SPUtil;

import permission.PermissionHelper;

/**
 * Opens the camera magnifier (mode 0) or the image picker (other modes),
 * asking for the needed permission first.
 */
public final class PermissionClickListener implements View.OnClickListener {

    /**
     * 0 is the camera magnifier entry; every other value is treated as the image picker.
     */
    public final int mode;
    public final MagnifierFragment fragment;

    public PermissionClickListener(MagnifierFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int cameraDefaultCode = MagnifierFragment.DEFAULT_CODE;
                // The denied flag is checked first: when true, the user only sees a toast and no
                // request is made.
                boolean cameraDenied = SPUtil.getInstance(fragment.getActivity()).getStore().preferences.getBoolean("CAMERA_DENIED", false);
                if (cameraDenied) {
                    Toast.makeText(fragment.getActivity(), "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
                } else {
                    // If this grant flag is false, the click only requests the permission. The
                    // camera opens on a later click, once the stored flag is true.
                    boolean hasCameraPermission = SPUtil.getInstance(fragment.getActivity()).getStore().preferences.getBoolean("CAMERA", false);
                    if (!hasCameraPermission) {
                        // Request code 1 goes with the camera permissions.
                        PermissionHelper.requestPermissions(fragment.getActivity(), fragment.cameraPermissions, 1);
                    } else {
                        fragment.startActivity(new Intent(fragment.getContext(), SurfaceCameraActivity.class));
                    }
                }
                return;
            default:
                int storageDefaultCode = MagnifierFragment.DEFAULT_CODE;
                // The same pattern as the camera branch, using the STORAGE_DENIED and STORAGE
                // flags.
                boolean storageDenied = SPUtil.getInstance(fragment.getActivity()).getStore().preferences.getBoolean("STORAGE_DENIED", false);
                if (storageDenied) {
                    Toast.makeText(fragment.getActivity(), "没有存储权限，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
                } else {
                    boolean hasStoragePermission = SPUtil.getInstance(fragment.getActivity()).getStore().preferences.getBoolean("STORAGE", false);
                    if (!hasStoragePermission) {
                        // Request code 2 goes with the storage permission.
                        PermissionHelper.requestPermissions(fragment.getActivity(), fragment.storagePermissions, 2);
                    } else {
                        // A PICK action on external image content lets the user choose one image.
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 100 is the one MagnifierFragment.onActivityResult checks before opening
                        // the preview.
                        fragment.startActivityForResult(intent, 100);
                    }
                }
                return;
        }
    }
}
