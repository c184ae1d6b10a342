package com.ralrobex.scanlibrary.camera;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Card and permit scan.
 */
public class CardScanActivity extends AppCompatActivity {
}
