package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A policy page of the picture tools: extras "TITLE" and "CONTENT" (the page's address).
 */
public class PolicyToolsActivity extends AppCompatActivity {
}
