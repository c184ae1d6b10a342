package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Colour from a picture.
 */
public class PICColorActivity extends AppCompatActivity {
}
