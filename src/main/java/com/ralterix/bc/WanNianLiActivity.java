package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

import binding.WanNianLiBinding;

/**
 * Perpetual calendar.
 */
public class WanNianLiActivity extends AppCompatActivity {

    public WanNianLiBinding binding;
}
