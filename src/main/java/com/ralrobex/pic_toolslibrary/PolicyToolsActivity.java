/*
 * The policy page of `PolicyToolActivity`, with the back icon's click handed to `ClickDispatcher2`
 * code 8 once the base `onCreate` has run.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import com.ralterix.bc.PolicyToolActivity;

import app.click.ClickDispatcher2;

/**
 * A policy page of the picture tools: extras "TITLE" and "CONTENT" (the page's address).
 */
public class PolicyToolsActivity extends PolicyToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.backIcon.setOnClickListener(new ClickDispatcher2(this, 8));
    }
}
