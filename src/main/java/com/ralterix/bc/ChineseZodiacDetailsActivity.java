package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Details of one Chinese zodiac animal (extra "KEY" = its name).
 */
public class ChineseZodiacDetailsActivity extends AppCompatActivity {
}
