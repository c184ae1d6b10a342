package com.ralrobex.scanlibrary.camera;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.scanlibrary.camera.view.FocusImageView;

/**
 * The camera magnifier and recognition screen; {@code mode} picks what it recognises.
 */
public class NewCameraMagnifygActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    public FocusImageView focusView;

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
