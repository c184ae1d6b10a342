package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.XinHuaDictionaryBinding;

/**
 * Xinhua dictionary lookup.
 */
public class XinHuaDictionaryActivity extends AppCompatActivity {

    public XinHuaDictionaryBinding binding;
}
