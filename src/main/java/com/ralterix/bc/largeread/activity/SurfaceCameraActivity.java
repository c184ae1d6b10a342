package com.ralterix.bc.largeread.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The camera magnifier.
 */
public class SurfaceCameraActivity extends AppCompatActivity {
}
