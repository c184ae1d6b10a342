package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

/**
 * The magnifier's frame analyzer: it uses no frames and closes each one so the next can come.
 */
public final class j0_2 implements ImageAnalysis.Analyzer {
    public final NewCameraMagnifygActivity activity;
    public final int kind;

    public j0_2(NewCameraMagnifygActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        image.close();
    }
}
