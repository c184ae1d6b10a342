package com.ralrobex.scanlibrary.camera;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Spyglass camera.
 */
public class SpyglassToolsActivity extends AppCompatActivity {
}
