package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Idiom chain.
 */
public class ChengYuActivity extends AppCompatActivity {
}
