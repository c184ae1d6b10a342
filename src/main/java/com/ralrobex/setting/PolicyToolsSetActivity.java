package com.ralrobex.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A policy page of the settings module: extras "TITLE" and "CONTENT" (the page's address).
 */
public class PolicyToolsSetActivity extends AppCompatActivity {
}
