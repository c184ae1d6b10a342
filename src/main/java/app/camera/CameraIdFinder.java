package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public class CameraIdFinder {
    // Decides a camera id from the lens facing of camera "0" or "1"; null when it cannot decide.
    public static String findCameraId(p.k_2 enumerator, Integer cameraSelectorLensFacing) throws p.a_2 {
        // Stays null when the requested facing is neither 0 nor 1, or when the probed camera
        // reports a different facing.
        String cameraId = null;
        if (cameraSelectorLensFacing == null) {
            return null;
        }
        if (cameraSelectorLensFacing.intValue() == 1) {
            if (enumerator.b("0").a(CameraCharacteristics.LENS_FACING).intValue() == 1) {
                cameraId = "1";
            }

        } else if (cameraSelectorLensFacing.intValue() == 0) {
            if (enumerator.b("1").a(CameraCharacteristics.LENS_FACING).intValue() == 0) {
                cameraId = "0";
            }
        }

        return cameraId;
    }
}
