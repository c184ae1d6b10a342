package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The twelve Chinese zodiac animals.
 */
public class ChineseZodiacActivity extends AppCompatActivity {
}
