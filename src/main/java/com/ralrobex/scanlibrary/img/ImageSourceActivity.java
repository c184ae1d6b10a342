package com.ralrobex.scanlibrary.img;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Image recognition source.
 */
public class ImageSourceActivity extends AppCompatActivity {
}
