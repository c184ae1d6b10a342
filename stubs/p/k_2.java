package p;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Stand-in: CameraX's CameraManagerCompat under the shortened name the camera-id helper uses: reads a
 * camera's characteristics from the {@link CameraManager}.
 */
public final class k_2 {

    public final CameraManager manager;

    public k_2(CameraManager manager) {
        this.manager = manager;
    }

    /** getCameraCharacteristicsCompat. */
    public Characteristics b(String cameraId) throws a_2 {
        try {
            return new Characteristics(manager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            throw new a_2(e);
        }
    }

    /** CameraCharacteristicsCompat: {@code a} is get. */
    public static final class Characteristics {

        public final CameraCharacteristics characteristics;

        Characteristics(CameraCharacteristics characteristics) {
            this.characteristics = characteristics;
        }

        public <T> T a(CameraCharacteristics.Key<T> key) {
            return characteristics.get(key);
        }
    }
}
