package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.XinHuaDictionaryBinding;

/**
 * Xinhua dictionary lookup.
 */
public class XinHuaDictionaryActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public XinHuaDictionaryBinding binding;
}
