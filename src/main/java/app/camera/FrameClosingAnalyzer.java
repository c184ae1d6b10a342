/*
 * Consumes CameraX image-analysis frames without reading them; closing each frame is the whole
 * job.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * The magnifier's frame analyzer: it uses no frames and closes each one so the next can come.
 */
public final class FrameClosingAnalyzer implements ImageAnalysis.Analyzer {

    @Override
    public void analyze(@NonNull ImageProxy image) {
        image.close();
    }
}
