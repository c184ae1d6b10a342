package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.FormBinding;

/**
 * Scenic-spot lookup.
 */
public class FengJingActivity extends AppCompatActivity {

    public FormBinding binding;
}
