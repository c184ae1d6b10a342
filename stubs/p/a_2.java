package p;

import android.hardware.camera2.CameraAccessException;

/**
 * Stand-in: CameraX's CameraAccessExceptionCompat under the shortened name the camera-id helper
 * declares; carries the camera's access error.
 */
public class a_2 extends Exception {

    public final int reason;

    public a_2(CameraAccessException cause) {
        super(cause.getMessage(), cause);
        reason = cause.getReason();
    }
}
