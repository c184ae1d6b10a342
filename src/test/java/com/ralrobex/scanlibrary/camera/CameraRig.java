/*
 * Provides shared setup for the camera screen tests. install registers two camera2 devices with
 * Robolectric's CameraManager shadow, 0 facing back and 1 facing front, and can grant the camera
 * and storage permissions; it has to run before a camera screen is built. openFromHub starts a
 * screen the way the hub does and checks that the hub chose that class. tap sends a down and up
 * touch pair. waitFor polls a condition while idling the main looper, because CameraX also works
 * on its own threads.
 */
package com.ralrobex.scanlibrary.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.function.BooleanSupplier;

/** A back and a front camera for CameraX on Robolectric's camera shadows, and screens opened from the hub. */
final class CameraRig {

    /**
     * These are the three permissions install grants together when asked.
     */
    static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * With granted false, no permission is granted, which leaves the permission flow to the test.
     */
    static void install(boolean granted) {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        addCamera(manager, "0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera(manager, "1", CameraCharacteristics.LENS_FACING_FRONT);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        }
    }

    private static void addCamera(CameraManager manager, String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three sizes is added under the three listed format codes and once through
        // the overload that takes only a size. The largest size matches the 1920 by 1440 active
        // array set below.
        for (Size size : new Size[]{new Size(1920, 1440), new Size(640, 480), new Size(320, 240)}) {
            streams.addOutputSize(0x21, size).addOutputSize(0x23, size).addOutputSize(0x22, size).addOutputSize(size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        // Each key set here can be read from the characteristics that the camera manager returns
        // for this id.
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1440));
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1, 4});
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Registering the camera only after all keys are set means it is complete when the manager
        // lists it.
        shadowOf(manager).addCamera(id, characteristics);
    }

    /** Clicks the hub entry and starts the screen it asked for. */
    static <T extends Activity> T openFromHub(int entry, Class<T> screen) {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(entry).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // A mismatch fails with the component the hub actually started, rather than building the
        // wrong screen.
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the entry opened " + intent.getComponent());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger tap on the view. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events hit the same point, 50 by 60 pixels in view coordinates, 50 ms apart, so the
        // view sees a single short press and release.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 60f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50f, 60f, 0));
    }

    /** Runs the main looper until the condition holds (CameraX works on its own threads too). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop polls at most 1500 times at 20 ms, about 30 seconds. Here the looper is idled
        // before each sleep, so work already posted runs first.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so one that became true during the
        // last sleep still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * The private constructor keeps the class to static use only.
     */
    private CameraRig() {
    }
}
