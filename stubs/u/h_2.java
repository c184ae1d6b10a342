package u;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

/**
 * Stand-in: CameraX's {@link Camera} (what binding returns) under the shortened name the camera
 * screens use; hands on to it.
 */
public final class h_2 {

    public final Camera camera;

    public h_2(Camera camera) {
        this.camera = camera;
    }

    /** getCameraControl. */
    public CameraControl b() {
        return camera.getCameraControl();
    }

    /** getCameraInfo. */
    public CameraInfo d() {
        return camera.getCameraInfo();
    }
}
