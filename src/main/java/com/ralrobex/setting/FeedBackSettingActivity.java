package com.ralrobex.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback form of the settings module.
 */
public class FeedBackSettingActivity extends AppCompatActivity {
}
