package com.ralrobex.scanlibrary.img;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picture styles.
 */
public class PicStyleActivity extends AppCompatActivity {
}
