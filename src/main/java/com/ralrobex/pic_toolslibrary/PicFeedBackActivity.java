package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback form of the picture tools.
 */
public class PicFeedBackActivity extends AppCompatActivity {
}
