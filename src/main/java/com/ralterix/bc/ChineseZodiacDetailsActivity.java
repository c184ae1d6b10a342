package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Details of one Chinese zodiac sign.
 */
public class ChineseZodiacDetailsActivity extends AppCompatActivity {
}
