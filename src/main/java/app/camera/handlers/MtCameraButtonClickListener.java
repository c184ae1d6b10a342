/*
 * Handles two buttons of the other camera activity, chosen by kind. Kind 0 takes a photo into the
 * public DCIM Camera folder and passes saving and follow-up work to a PhotoCaptureCallback. Any
 * other kind cycles the flash mode, updates the flash button's icon and then restarts the camera.
 * Both branches read their state from the activity when clicked.
 */
package app.camera.handlers;

import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.jiashixing.wfyidong.R;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MtCameraButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects capture and every other value selects the flash toggle, since the switch has only
     * case 0 and default.
     */
    public final int kind;
    public final NewMtCameraMaginActivity activity;

    public MtCameraButtonClickListener(NewMtCameraMaginActivity newMtCameraMaginActivity, int kind) {
        this.kind = kind;
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewMtCameraMaginActivity newMtCameraMaginActivity = this.activity;
                KProperty<Object>[] properties = NewMtCameraMaginActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(newMtCameraMaginActivity, "this$0");
                ImageCapture imageCapture = newMtCameraMaginActivity.imageCapture;
                // With no imageCapture yet, a capture click does nothing.
                if (imageCapture != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
                    stringBuilder.append(File.separator);
                    stringBuilder.append("Camera");
                    // The file name is the current time in milliseconds plus ".png", placed under
                    // DCIM/Camera on shared storage.
                    File file = new File(stringBuilder.toString(), System.currentTimeMillis() + ".png");
                    ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
                    Executor executor = ContextCompat.getMainExecutor(newMtCameraMaginActivity);
                    PhotoCaptureCallback photoCaptureCallback = new PhotoCaptureCallback(file, newMtCameraMaginActivity);
                    // The callback runs on the main executor, so PhotoCaptureCallback can show the
                    // activity's dialog directly.
                    imageCapture.takePicture(outputOptions, executor, photoCaptureCallback);
                }
                return;
            default:
                NewMtCameraMaginActivity newMtCameraMaginActivity2 = this.activity;
                KProperty<Object>[] properties2 = NewMtCameraMaginActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(newMtCameraMaginActivity2, "this$0");
                int flashMode = newMtCameraMaginActivity2.flashMode;
                // The flash modes cycle AUTO → OFF, ON → AUTO and OFF → ON. Any other value leaves
                // both the mode and the icon unchanged.
                if (flashMode != ImageCapture.FLASH_MODE_AUTO) {
                    if (flashMode != ImageCapture.FLASH_MODE_ON) {
                        if (flashMode == ImageCapture.FLASH_MODE_OFF) {
                            newMtCameraMaginActivity2.flashMode = ImageCapture.FLASH_MODE_ON;
                            ((ImageButton) newMtCameraMaginActivity2.findViewById(R.id.flash_switch_button)).setImageResource(R.drawable.open_flash);
                        }
                    } else {
                        newMtCameraMaginActivity2.flashMode = ImageCapture.FLASH_MODE_AUTO;
                        ((ImageButton) newMtCameraMaginActivity2.findViewById(R.id.flash_switch_button)).setImageResource(R.drawable.auto_flash);
                    }
                } else {
                    newMtCameraMaginActivity2.flashMode = ImageCapture.FLASH_MODE_OFF;
                    ((ImageButton) newMtCameraMaginActivity2.findViewById(R.id.flash_switch_button)).setImageResource(R.drawable.stop_flash);
                }
                // Runs after every flash click, even when no mode matched, so the camera restarts
                // with whatever flashMode now holds.
                newMtCameraMaginActivity2.startCamera();
                return;
        }
    }
}
