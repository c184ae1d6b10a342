/*
 * Robolectric tests for NewMtCameraMaginActivity opened from the hub. They cover the zoom and
 * brightness sliders, the three-way flash cycle, tap to focus, lens switching, recognition of a
 * captured photo and the refused-permission path. open() returns only after cameraControl is set,
 * so every control test starts with a bound camera. Each test calls CameraRig.install itself, and
 * the recognition test also starts StandInServer, so no test depends on another's setup.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.utils.futures.Futures;

import com.jiashixing.wfyidong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.camera.handlers.PhotoCaptureCallback;
import app.dispatch.DispatchRunnable;
import paths.AppPaths;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MtCameraTest {

    /**
     * Opens the screen through the hub entry and blocks until binding has set cameraControl; the
     * refusal test opens the screen directly because it must not wait for binding.
     */
    private static NewMtCameraMaginActivity open() throws InterruptedException {
        NewMtCameraMaginActivity camera = CameraRig.openFromHub(R.id.entry_mt_camera, NewMtCameraMaginActivity.class);
        CameraRig.waitFor(() -> camera.cameraControl != null);
        return camera;
    }

    /**
     * Returns the resource id recorded for the flash button's current image.
     */
    private static int icon(NewMtCameraMaginActivity camera) {
        return shadowOf(((ImageButton) camera.findViewById(R.id.flash_switch_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bindsAndTheControlsDriveTheCamera() throws Exception {
        CameraRig.install(true);
        NewMtCameraMaginActivity camera = open();

        ((SeekBar) camera.findViewById(R.id.linear_zoom)).setProgress(40);
        // Progress 40 is expected as linear zoom 0.4.
        CameraRig.waitFor(() -> camera.cameraInfo.getZoomState().getValue().getLinearZoom() == 0.4f);
        ((SeekBar) camera.findViewById(R.id.light_zoom)).setProgress(51);
        // Brightness progress 51 maps to 0.2, which is 51/255.
        assertEquals(0.2f, camera.getWindow().getAttributes().screenBrightness, 0.001f);

        // Each row pairs the flash mode a press should reach with its icon; presses go ON, then
        // AUTO, then back to OFF.
        int[][] cycle = {{ImageCapture.FLASH_MODE_ON, R.drawable.open_flash}, {ImageCapture.FLASH_MODE_AUTO, R.drawable.auto_flash},
                {ImageCapture.FLASH_MODE_OFF, R.drawable.stop_flash}};
        for (int[] step : cycle) {
            ImageCapture before = camera.imageCapture;
            camera.findViewById(R.id.flash_switch_button).performClick();
            // Every flash change here produces a new ImageCapture, so the loop waits for the field
            // to change before reading the mode.
            CameraRig.waitFor(() -> camera.imageCapture != before);
            assertEquals(step[0], camera.imageCapture.getFlashMode());
            assertEquals(step[1], icon(camera));
        }

        CameraRig.tap(camera.previewView);
        assertEquals(View.VISIBLE, camera.focusView.getVisibility());
        // The tap shows the focus view with the focusing icon before any result has arrived.
        assertEquals(R.drawable.focus_focusing, shadowOf(camera.focusView.getDrawable()).getCreatedFromResId());
        // The shadow camera never reports focus; the result dispatcher gets a finished one.
        new DispatchRunnable(Futures.immediateFuture(FocusMeteringResult.create(false)), camera, 17).run();
        // A failed result switches the icon to the failure drawable.
        assertEquals(R.drawable.focus_failed, shadowOf(camera.focusView.getDrawable()).getCreatedFromResId());

        camera.findViewById(R.id.camera_switch_button).performClick();
        // The lens switch is confirmed only once the front camera reports as bound.
        CameraRig.waitFor(() -> camera.cameraInfo.getLensFacing() == CameraSelector.LENS_FACING_FRONT);
        camera.findViewById(R.id.back).performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoIsRecognisedAsALandmark() throws Exception {
        StandInServer.start();
        CameraRig.install(true);
        NewMtCameraMaginActivity camera = open();
        // The photo is supplied only after token is set, so recognition starts with it available.
        CameraRig.waitFor(() -> camera.token != null);
        camera.findViewById(R.id.camera_capture_button).performClick();

        // The shadow camera takes no picture: the saved photo and CameraX's report of it are made here.
        File photo = new File(AppPaths.getExternalAppPicturesPath(), "1700000000000.png");
        // mkdirs makes the pictures directory on a fresh test filesystem before the file is
        // written into it.
        photo.getParentFile().mkdirs();
        // A 64 by 48 bitmap of a single blue shade, saved as JPEG at quality 90; the
        // try-with-resources closes the stream, so the bytes are on disk before the callback reads
        // the file.
        Bitmap lake = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        lake.eraseColor(Color.rgb(30, 60, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            lake.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // onImageSaved hands the file to recognition and shows the loading dialog synchronously.
        new PhotoCaptureCallback(photo, camera).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
        assertTrue(camera.loadingDialog.isShowing());

        CameraRig.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // When the answer dialog has appeared, the loading dialog must already be gone, and the
        // message is the recognised name.
        assertFalse(camera.loadingDialog.isShowing());
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("西湖", shadowOf(answer).getMessage().toString());
    }

    @Test
    public void refusedPermissionsCloseTheScreen() throws Exception {
        // install(false) is used here in place of true, for the refused-permission case.
        CameraRig.install(false);
        NewMtCameraMaginActivity camera = CameraRig.openFromHub(R.id.entry_mt_camera, NewMtCameraMaginActivity.class);
        // The screen asks for permissions with request code 10 as it starts.
        assertEquals(10, shadowOf(camera).getLastRequestedPermission().requestCode);
        // Three -1 results, PERMISSION_DENIED, one for each permission in CameraRig.ALL.
        camera.onRequestPermissionsResult(10, CameraRig.ALL, new int[]{-1, -1, -1});
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        // Without the permissions the screen shows a toast and finishes itself.
        assertTrue(camera.isFinishing());
    }
}
