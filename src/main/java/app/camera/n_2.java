package app.camera;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * The camera screens' frame analyzer: hands each frame to {@link DispatchCallback} of the same
 * kind (15 the Mt camera, 16 the spyglass).
 */
public final class n_2 implements ImageAnalysis.Analyzer {
    public final DispatchCallback callback;

    public n_2(Activity activity, int kind) {
        this.callback = new DispatchCallback(activity, kind);
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        callback.analyze(image);
    }
}
