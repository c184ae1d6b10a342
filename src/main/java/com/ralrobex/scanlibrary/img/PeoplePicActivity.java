package com.ralrobex.scanlibrary.img;

import androidx.appcompat.app.AppCompatActivity;

/**
 * People pictures.
 */
public class PeoplePicActivity extends AppCompatActivity {
}
