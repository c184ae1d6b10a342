package com.ralterix.bc.largeread.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Flashing alarm light.
 */
public class AlarmLightActivity extends AppCompatActivity {
}
