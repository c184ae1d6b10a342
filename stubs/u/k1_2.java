package u;

import androidx.camera.core.MeteringPoint;

/**
 * Stand-in: CameraX's {@link MeteringPoint} under the shortened name the tap-to-focus handlers use.
 */
public final class k1_2 {

    public final MeteringPoint point;

    k1_2(MeteringPoint point) {
        this.point = point;
    }
}
