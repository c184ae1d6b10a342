package u;

import androidx.camera.core.ImageCaptureException;

/**
 * Stand-in: CameraX's {@link ImageCaptureException} under the shortened name the capture callback
 * receives; carries the real one's message, error code and cause.
 */
public class a1_2 extends Exception {

    public final int imageCaptureError;

    public a1_2(ImageCaptureException exception) {
        super(exception.getMessage(), exception);
        imageCaptureError = exception.getImageCaptureError();
    }
}
