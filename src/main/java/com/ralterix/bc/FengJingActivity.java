package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.FormBinding;

/**
 * Scenic-spot lookup.
 */
public class FengJingActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public FormBinding binding;
}
