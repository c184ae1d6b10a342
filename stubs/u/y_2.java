package u;

import androidx.camera.core.FocusMeteringAction;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in: CameraX's {@link FocusMeteringAction} and its builder under the shortened names the
 * tap-to-focus handlers use; hands on to them.
 */
public final class y_2 {

    public final FocusMeteringAction action;

    /** Builder.build. */
    public y_2(a_2 builder) {
        action = builder.builder.build();
    }

    /** FocusMeteringAction.Builder. */
    public static final class a_2 {

        final FocusMeteringAction.Builder builder;

        /** Builder(point, meteringMode). */
        public a_2(k1_2 point, int meteringMode) {
            builder = new FocusMeteringAction.Builder(point.point, meteringMode);
        }

        /** setAutoCancelDuration. */
        public a_2 b(long duration, TimeUnit unit) {
            builder.setAutoCancelDuration(duration, unit);
            return this;
        }
    }
}
