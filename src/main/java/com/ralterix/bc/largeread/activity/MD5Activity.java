package com.ralterix.bc.largeread.activity;

import androidx.appcompat.app.AppCompatActivity;

import binding.DialogBinding;

/**
 * MD5 of a typed text.
 */
public class MD5Activity extends AppCompatActivity {

    public DialogBinding binding;
}
