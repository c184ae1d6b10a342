package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.ChePaiSearchBinding;

/**
 * Licence-plate region lookup.
 */
public class ChePaiSearchActivity extends AppCompatActivity {

    public ChePaiSearchBinding binding;
}
