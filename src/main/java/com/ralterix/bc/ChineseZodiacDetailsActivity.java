package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.ZodiacDetailsBinding;

/**
 * Details of one Chinese zodiac animal (extra "KEY" = its name).
 */
public class ChineseZodiacDetailsActivity extends AppCompatActivity {

    public ZodiacDetailsBinding binding;
}
