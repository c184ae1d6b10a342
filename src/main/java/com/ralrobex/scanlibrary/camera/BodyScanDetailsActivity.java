package com.ralrobex.scanlibrary.camera;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Body-scan details.
 */
public class BodyScanDetailsActivity extends AppCompatActivity {
}
