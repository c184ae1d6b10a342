package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Birth date and hour lookup.
 */
public class ShengChenActivity extends AppCompatActivity {
}
