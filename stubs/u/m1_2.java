package u;

import androidx.camera.core.Preview;

/**
 * Stand-in: CameraX's {@link Preview} use case under the shortened name the camera screens bind;
 * holds the real one and hands each call on to it.
 */
public final class m1_2 {

    public final Preview preview;

    m1_2(Preview preview) {
        this.preview = preview;
    }

    /** setSurfaceProvider. */
    public void B(Preview.SurfaceProvider provider) {
        preview.setSurfaceProvider(provider);
    }

    /** Preview.Builder. */
    public static final class b_2 {

        private final Preview.Builder builder = new Preview.Builder();

        /** build. */
        public m1_2 e() {
            return new m1_2(builder.build());
        }
    }
}
