/*
 * Reuses PolicyToolActivity's page and swaps its back action for a shared click listener.
 */
package com.ralrobex.setting;

import android.os.Bundle;

import com.ralterix.bc.PolicyToolActivity;

import app.click.ClickDispatcher;

/**
 * A policy page of the settings module: extras "TITLE" and "CONTENT" (the page's address).
 */
public class PolicyToolsSetActivity extends PolicyToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only valid after super.onCreate, which creates binding; this replaces the parent's
        // finish() listener.
        binding.backIcon.setOnClickListener(new ClickDispatcher(this, 24));
    }
}
