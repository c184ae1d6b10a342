package u;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in: CameraX's {@link ImageCapture} use case (with its builder, output options, results and
 * saved-image callback) under the shortened names the camera screens use; holds the real one and
 * hands each call on to it.
 */
public final class q0 {

    public final ImageCapture imageCapture;

    q0(ImageCapture imageCapture) {
        this.imageCapture = imageCapture;
    }

    /** takePicture(OutputFileOptions, Executor, OnImageSavedCallback). */
    public void G(l_2 options, Executor executor, k_2 callback) {
        imageCapture.takePicture(options.options, executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                callback.b(new m_2(results));
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                callback.a(new a1_2(exception));
            }
        });
    }

    /** ImageCapture.Builder. */
    public static final class c_2 {

        private final ImageCapture.Builder builder = new ImageCapture.Builder();

        /** setFlashMode. */
        public c_2 h(int flashMode) {
            builder.setFlashMode(flashMode);
            return this;
        }

        /** setCaptureMode. */
        public c_2 g(int captureMode) {
            builder.setCaptureMode(captureMode);
            return this;
        }

        /** build. */
        public q0 e() {
            return new q0(builder.build());
        }
    }

    /** ImageCapture.OutputFileOptions: where the photo goes (a file, a stream or a media-store row). */
    public static final class l_2 {

        public final ImageCapture.OutputFileOptions options;

        public l_2(File file, ContentResolver resolver, Uri collection, ContentValues values, OutputStream stream,
                   ImageCapture.Metadata metadata) {
            ImageCapture.OutputFileOptions.Builder builder;
            if (file != null) {
                builder = new ImageCapture.OutputFileOptions.Builder(file);
            } else if (stream != null) {
                builder = new ImageCapture.OutputFileOptions.Builder(stream);
            } else {
                builder = new ImageCapture.OutputFileOptions.Builder(resolver, collection, values);
            }
            if (metadata != null) {
                builder.setMetadata(metadata);
            }
            options = builder.build();
        }
    }

    /** ImageCapture.OutputFileResults. */
    public static final class m_2 {

        public final ImageCapture.OutputFileResults results;

        public m_2(ImageCapture.OutputFileResults results) {
            this.results = results;
        }
    }

    /** ImageCapture.OnImageSavedCallback: a is onError, b is onImageSaved. */
    public interface k_2 {
        void a(a1_2 exception);

        void b(m_2 output);
    }
}
