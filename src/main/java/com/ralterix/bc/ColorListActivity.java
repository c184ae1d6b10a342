package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Colour list.
 */
public class ColorListActivity extends AppCompatActivity {
}
