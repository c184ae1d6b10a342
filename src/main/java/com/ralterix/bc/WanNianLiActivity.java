package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Perpetual calendar.
 */
public class WanNianLiActivity extends AppCompatActivity {
}
