package u;

import androidx.camera.core.MeteringPointFactory;

/**
 * Stand-in: CameraX's {@link MeteringPointFactory} under the shortened name the tap-to-focus handlers
 * use; hands on to the preview's factory.
 */
public final class l1_2 {

    public final MeteringPointFactory factory;

    public l1_2(MeteringPointFactory factory) {
        this.factory = factory;
    }

    /** createPoint(x, y, size). */
    public k1_2 a(float x, float y, float size) {
        return new k1_2(factory.createPoint(x, y, size));
    }
}
