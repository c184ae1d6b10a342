package com.ralrobex.scanlibrary.camera;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.scanlibrary.camera.view.FocusImageView;

/**
 * Spyglass camera.
 */
public class SpyglassToolsActivity extends AppCompatActivity {

    public FocusImageView focusView;

    public FocusImageView getFocusImageView() {
        return focusView;
    }
}
