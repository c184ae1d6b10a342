package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings of the picture tools.
 */
public class PicToolsSettingActivity extends AppCompatActivity {
}
