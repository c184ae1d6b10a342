package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picture-tools hub.
 */
public class PicToolsMainActivity extends AppCompatActivity {
}
