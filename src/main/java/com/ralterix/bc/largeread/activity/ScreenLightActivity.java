package com.ralterix.bc.largeread.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lights the whole screen.
 */
public class ScreenLightActivity extends AppCompatActivity {

    public View controlPanel;
    public View lightView;
    public View hintView;
    public boolean isLit;
}
