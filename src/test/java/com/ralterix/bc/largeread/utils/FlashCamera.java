/*
 * Records torch changes for the strobe tests. install() adds camera "0" with a flash to
 * Robolectric's CameraManager and registers the recorder as its torch callback. It must be called
 * before the activity under test looks up cameras. Each change is stamped with
 * SystemClock.uptimeMillis, which moves only when the looper is idled, so gaps() measures
 * simulated time.
 */
package com.ralterix.bc.largeread.utils;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

/** A camera with a flash, recording each torch switch as {time in ms, 1 on / 0 off}. */
public final class FlashCamera extends CameraManager.TorchCallback {

    public final List<long[]> switches = new ArrayList<>();

    public static FlashCamera install() {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(manager).addCamera("0", characteristics);
        FlashCamera camera = new FlashCamera();
        // A null handler is passed, so no handler of the test's own is chosen for the callbacks.
        manager.registerTorchCallback(camera, null);
        return camera;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        switches.add(new long[]{SystemClock.uptimeMillis(), enabled ? 1 : 0});
    }

    public boolean isOn() {
        // False when nothing has been recorded yet.
        return !switches.isEmpty() && switches.get(switches.size() - 1)[1] == 1;
    }

    /** The times between successive switches, from the first switch on. */
    public List<Long> gaps() {
        List<Long> gaps = new ArrayList<>();
        for (int i = 1; i < switches.size(); i++) {
            // Leading off-switches are skipped until a gap starts at an on-switch; after that
            // every gap counts. For off@0, on@100, off@600 and on@1100 the result is [500, 500].
            if (!gaps.isEmpty() || switches.get(i - 1)[1] == 1) {
                gaps.add(switches.get(i)[0] - switches.get(i - 1)[0]);
            }
        }
        return gaps;
    }
}
