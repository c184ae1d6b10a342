package com.ralrobex.scanlibrary.img;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Storage scan and recovery.
 */
public class SDSourcesActivity extends AppCompatActivity {
}
