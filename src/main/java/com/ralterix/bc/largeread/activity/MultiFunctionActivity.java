package com.ralterix.bc.largeread.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The multi-function light hub.
 */
public class MultiFunctionActivity extends AppCompatActivity {
}
