package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Scenic-spot lookup.
 */
public class FengJingActivity extends AppCompatActivity {
}
