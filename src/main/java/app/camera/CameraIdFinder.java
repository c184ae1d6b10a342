/*
 * Picks a camera id string from the requested CameraX lens facing, making one characteristics
 * query against camera "0" or camera "1". Any CameraAccessExceptionCompat from that query reaches
 * the caller.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraSelector;

public class CameraIdFinder {
    // Decides a camera id from the lens facing of camera "0" or "1"; null when it cannot decide.
    public static String findCameraId(CameraManagerCompat cameraManager, Integer cameraSelectorLensFacing) throws CameraAccessExceptionCompat {
        String cameraId = null;
        if (cameraSelectorLensFacing == null) {
            return null;
        }
        // For a back-facing request, the result is "1" only when camera "0" reports
        // LENS_FACING_BACK, and null otherwise.
        if (cameraSelectorLensFacing.intValue() == CameraSelector.LENS_FACING_BACK) {
            if (cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING).intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                cameraId = "1";
            }

        } else if (cameraSelectorLensFacing.intValue() == CameraSelector.LENS_FACING_FRONT) {
            // For a front-facing request, the result is "0" only when camera "1" reports
            // LENS_FACING_FRONT.
            if (cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING).intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                cameraId = "0";
            }
        }

        // Still null when the facing value is neither back nor front.
        return cameraId;
    }
}
