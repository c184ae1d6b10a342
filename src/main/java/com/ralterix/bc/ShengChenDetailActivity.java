package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lunar calendar details of a birth date and hour.
 */
public class ShengChenDetailActivity extends AppCompatActivity {
}
