package com.ralrobex.scanlibrary.camera;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;

import com.ralrobex.scanlibrary.camera.view.FocusImageView;

/**
 * The camera magnifier and recognition screen; {@code mode} picks what it recognises.
 */
public class NewCameraMagnifygActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public FocusImageView focusView;

    /** Binds the preview and capture to {@link #cameraSelector}. */
    public void bindCamera() {
    }

    /**
     * Starts the screen in a mode.
     */
    public static final class Companion {
        public void start(Context context, int mode, boolean flag) {
            Intent intent = new Intent(context, NewCameraMagnifygActivity.class);
            intent.putExtra("mode", mode);
            context.startActivity(intent);
        }
    }
}
