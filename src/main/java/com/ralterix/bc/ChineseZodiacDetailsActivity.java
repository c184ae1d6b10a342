package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.ZodiacDetailsBinding;

/**
 * Chinese-zodiac details for the animal named in the extra "KEY".
 */
public class ChineseZodiacDetailsActivity extends AppCompatActivity {

    public ZodiacDetailsBinding binding;
}
