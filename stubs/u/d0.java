package u;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.Executor;

/**
 * Stand-in: CameraX's {@link ImageAnalysis} use case under the shortened name the camera screens
 * bind; holds the real one and hands each call on to it.
 */
public final class d0 {

    public final ImageAnalysis imageAnalysis;

    d0(ImageAnalysis imageAnalysis) {
        this.imageAnalysis = imageAnalysis;
    }

    /** setAnalyzer. */
    public void z(Executor executor, ImageAnalysis.Analyzer analyzer) {
        imageAnalysis.setAnalyzer(executor, analyzer);
    }

    /** ImageAnalysis.Builder. */
    public static final class c_2 {

        private final ImageAnalysis.Builder builder = new ImageAnalysis.Builder();

        /** setBackpressureStrategy. */
        public c_2 h(int strategy) {
            builder.setBackpressureStrategy(strategy);
            return this;
        }

        /** setTargetAspectRatio. */
        @SuppressWarnings("deprecation")
        public c_2 g(int aspectRatio) {
            builder.setTargetAspectRatio(aspectRatio);
            return this;
        }

        /** build. */
        public d0 e() {
            return new d0(builder.build());
        }
    }
}
