package u;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringResult;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in: CameraX's {@link CameraControl} under the shortened name the zoom and focus handlers
 * use; hands on to it.
 */
public final class j_2 {

    public final CameraControl control;

    public j_2(CameraControl control) {
        this.control = control;
    }

    /** startFocusAndMetering. */
    public q6.a_2<FocusMeteringResult> a(y_2 action) {
        return q6.a_2.of(control.startFocusAndMetering(action.action));
    }

    /** setLinearZoom. */
    public ListenableFuture<Void> f(float linearZoom) {
        return control.setLinearZoom(linearZoom);
    }

    @Override
    public String toString() {
        return control.toString();
    }
}
