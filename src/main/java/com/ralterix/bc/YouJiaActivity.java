package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Today's oil prices.
 */
public class YouJiaActivity extends AppCompatActivity {

    public static final int CODE = 0;
}
