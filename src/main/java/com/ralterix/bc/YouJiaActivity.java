package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.YouJiaBinding;

/**
 * Today's oil prices.
 */
public class YouJiaActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public YouJiaBinding binding;
}
