/*
 * Robolectric tests for the spyglass screen, for the magnifier screen in both of the modes the hub
 * opens, and for the hub's magnifier tab, which leads to SurfaceCameraActivity. Each test opens a
 * screen through CameraRig and waits with CameraRig.waitFor until asynchronous CameraX binding has
 * set fields such as cameraControl. It then drives the sliders and buttons and checks both the
 * camera state and the drawable resource each view shows. Focus results and analysis frames are
 * handed straight to the app's dispatcher classes. StandInServer starts once for the class, and
 * CameraRig.install(true) runs before every test.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.futures.Futures;

import com.jaygoo.widget.RangeSeekBar;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.SurfaceCameraActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.imageio.ImageIO;

import app.camera.DispatchRunnable2;
import app.camera.DispatchCallback;
import app.dispatch.DispatchRunnable;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    @BeforeClass
    public static void servers() throws java.io.IOException {
        StandInServer.start();
    }

    @Before
    public void cameras() {
        // Runs before each test, so every screen in this class is opened on the same rig setup;
        // MtCameraTest passes false here for its refusal case.
        CameraRig.install(true);
    }

    /**
     * Reads the resource id Robolectric recorded when the button's image was set, so assertions
     * compare R.drawable ids rather than bitmaps.
     */
    private static int drawable(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void spyglassZoomsFlashesFocusesSwitchesAndRestarts() throws Exception {
        SpyglassToolsActivity spyglass = CameraRig.openFromHub(R.id.entry_spyglass, SpyglassToolsActivity.class);
        // cameraControl stays null until binding finishes, and the zoom slider and buttons below
        // need a bound camera to act on.
        CameraRig.waitFor(() -> spyglass.cameraControl != null);
        ((SeekBar) spyglass.findViewById(R.id.linear_zoom)).setProgress(30);
        // Progress 30 is expected to arrive as linear zoom 0.3, the progress divided by 100; zoom
        // state updates asynchronously, hence the wait before comparing.
        CameraRig.waitFor(() -> spyglass.cameraInfo.getZoomState().getValue().getLinearZoom() == 0.3f);

        // One press moves flash to FLASH_MODE_ON and swaps the button icon within the same click,
        // so both are checked at once.
        spyglass.findViewById(R.id.flash_switch_button).performClick();
        assertEquals(ImageCapture.FLASH_MODE_ON, spyglass.imageCapture.getFlashMode());
        assertEquals(R.drawable.open_flash, drawable(spyglass.findViewById(R.id.flash_switch_button)));

        // The tap shows the focus view immediately, before any focus result exists.
        CameraRig.tap(spyglass.previewView);
        assertEquals(View.VISIBLE, spyglass.focusView.getVisibility());
        // A dispatcher given an already completed successful result applies it inside run, so the
        // focused icon can be asserted on the next line.
        new DispatchRunnable(Futures.immediateFuture(FocusMeteringResult.create(true)), spyglass, 18).run();
        assertEquals(R.drawable.focus_focused, shadowOf(spyglass.focusView.getDrawable()).getCreatedFromResId());

        spyglass.findViewById(R.id.camera_switch_button).performClick();
        // The lens switch rebinds asynchronously; waiting on the lens facing confirms the front
        // camera is actually bound.
        CameraRig.waitFor(() -> spyglass.cameraInfo.getLensFacing() == CameraSelector.LENS_FACING_FRONT);
        // A restart is detected by the field pointing at a new ImageCapture, and the flash mode
        // chosen earlier must carry over to it.
        ImageCapture before = spyglass.imageCapture;
        spyglass.findViewById(R.id.camera_restart_button).performClick();
        CameraRig.waitFor(() -> spyglass.imageCapture != before);
        assertEquals(ImageCapture.FLASH_MODE_ON, spyglass.imageCapture.getFlashMode());

        // a frame that comes while analysis is off is closed, so that the next one comes
        spyglass.isAnalyzing = false;
        // The proxy answers every ImageProxy call with the flag, which becomes true once close has
        // been called.
        boolean[] closed = {false};
        new DispatchCallback(spyglass, 16).analyze((ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (proxy, method, args) -> closed[0] |= method.getName().equals("close")));
        assertTrue(closed[0]);

        spyglass.findViewById(R.id.back).performClick();
        // The back button finishes the screen instead of leaving it open.
        assertTrue(spyglass.isFinishing());
    }

    /**
     * Native graphics mode gives real pixel data, so the image written below can be decoded during
     * recognition.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void magnifierFromTheHubRecognisesItsModeAndDrivesTheCamera() throws Exception {
        // Which hub entry is pressed decides the mode: tools_main_0 opens the screen without a
        // capture button, while tools_panel_2 opens it in mode 2 with capture shown.
        NewCameraMagnifygActivity plain = CameraRig.openFromHub(R.id.tools_main_0, NewCameraMagnifygActivity.class);
        assertEquals(View.GONE, plain.findViewById(R.id.camera_capture_button).getVisibility());

        NewCameraMagnifygActivity magnifier = CameraRig.openFromHub(R.id.tools_panel_2, NewCameraMagnifygActivity.class);
        assertEquals(2, magnifier.mode);
        assertEquals(View.VISIBLE, magnifier.findViewById(R.id.camera_capture_button).getVisibility());
        CameraRig.waitFor(() -> magnifier.cameraControl != null);
        // In this mode the first bound ImageCapture has flash off.
        assertEquals(ImageCapture.FLASH_MODE_OFF, magnifier.imageCapture.getFlashMode());

        ((SeekBar) magnifier.findViewById(R.id.linear_zoom)).setProgress(50);
        CameraRig.waitFor(() -> magnifier.cameraInfo.getZoomState().getValue().getLinearZoom() == 0.5f);
        ((SeekBar) magnifier.findViewById(R.id.light_zoom)).setProgress(51);
        // Brightness progress 51 is expected to give 0.2, which is 51/255.
        assertEquals(0.2f, magnifier.getWindow().getAttributes().screenBrightness, 0.001f);

        CameraRig.tap(magnifier.previewView);
        // Tapping shows the focusing icon; a failed result passed through DispatchRunnable2 then
        // replaces it with the failure icon.
        assertEquals(R.drawable.focus_focusing, shadowOf(magnifier.focusView.getDrawable()).getCreatedFromResId());
        new DispatchRunnable2(Futures.immediateFuture(FocusMeteringResult.create(false)), magnifier, 13).run();
        assertEquals(R.drawable.focus_failed, shadowOf(magnifier.focusView.getDrawable()).getCreatedFromResId());

        magnifier.findViewById(R.id.camera_switch_button).performClick();
        CameraRig.waitFor(() -> magnifier.cameraInfo.getLensFacing() == CameraSelector.LENS_FACING_FRONT);

        // The shadow camera takes no picture, so the photo the capture would save is handed to the recognition.
        CameraRig.waitFor(() -> magnifier.token != null);
        // The photo is an 8 by 8 image filled entirely with green, written into the screen's cache
        // directory.
        File photo = new File(magnifier.getCacheDir(), "magnify.jpg");
        BufferedImage green = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = green.getGraphics();
        paint.setColor(java.awt.Color.GREEN);
        paint.fillRect(0, 0, 8, 8);
        ImageIO.write(green, "png", photo);
        magnifier.recognize(photo.getPath());
        // recognize shows the loading dialog synchronously; by the time the answer dialog appears,
        // the loading dialog has been dismissed.
        assertTrue(magnifier.loadingDialog.isShowing());
        CameraRig.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(magnifier.loadingDialog.isShowing());
        assertEquals("绿色食材（100%）", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void magnifierRefusedForGoodPointsToTheSettingsAndCloses() {
        // Every permission in CameraRig.ALL is denied before opening, so the screen asks for
        // permissions as it starts.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(CameraRig.ALL);
        NewCameraMagnifygActivity magnifier = CameraRig.openFromHub(R.id.tools_shortcut_2, NewCameraMagnifygActivity.class);
        String[] asked = shadowOf(magnifier).getLastRequestedPermission().requestedPermissions;
        // The answer uses request code 11 with -1, PackageManager.PERMISSION_DENIED, for both
        // entries of the asked array.
        magnifier.onRequestPermissionsResult(11, asked, new int[]{-1, -1});
        assertEquals("被永久拒绝授权，请手动授予存储权限！", ShadowToast.getTextOfLatestToast());
        // After a full refusal, the screen starts this app's details page in system settings and
        // finishes itself.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(magnifier).getNextStartedActivity().getAction());
        assertTrue(magnifier.isFinishing());
    }

    @Test
    public void magnifierTabOpensTheCameraMagnifierWhoseSlidersStepTheZoomAndSetTheBrightness() throws Exception {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.tab_magnifier).performClick();
        hub.findViewById(R.id.magnifier).performClick();
        // The first press only asks for a permission, with request code 1; granting it with 0,
        // PERMISSION_GRANTED, lets the second press start the camera screen.
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        hub.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0});
        hub.findViewById(R.id.magnifier).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(SurfaceCameraActivity.class.getName(), opened.getComponent().getClassName());

        // The intent the hub started is replayed into a real SurfaceCameraActivity, so the screen
        // gets what the hub put in it.
        SurfaceCameraActivity camera = Robolectric.buildActivity(SurfaceCameraActivity.class, opened).setup().get();
        CameraRig.waitFor(() -> camera.cameraHelper.camera != null);
        RangeSeekBar zoom = camera.findViewById(R.id.zoom_seek_bar);
        // Each pair is slider value and expected linear zoom: 30 raises the zoom to 0.1, 60 raises
        // it to 0.2, 60 again leaves it at 0.2, and 20 lowers it to 0.1. A rise or fall moves the
        // zoom by one 0.1 step whatever the distance.
        float[][] steps = {{30, 0.1f}, {60, 0.2f}, {60, 0.2f}, {20, 0.1f}};
        for (float[] step : steps) {
            zoom.setProgress(step[0]);
            CameraRig.waitFor(() -> camera.cameraHelper.camera.getCameraInfo().getZoomState().getValue().getLinearZoom() == step[1]);
        }
        // lastZoomValue holds the raw slider value from the last step, not the zoom it produced.
        assertEquals(20f, camera.lastZoomValue, 0f);

        ((RangeSeekBar) camera.findViewById(R.id.brightness_seek_bar)).setProgress(50);
        // Slider 50 is expected to give 127/255: half of 255 is 127.5, and the whole-number level
        // 127 is what lands in the window.
        assertEquals(127 / 255f, camera.getWindow().getAttributes().screenBrightness, 1e-6f);
    }
}
