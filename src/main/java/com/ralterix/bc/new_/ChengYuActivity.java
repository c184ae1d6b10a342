package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

import binding.SearchListBinding;

/**
 * Idiom chain.
 */
public class ChengYuActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public SearchListBinding binding;
}
