package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

/**
 * NBA schedule.
 */
public class NBAInfoActivity extends AppCompatActivity {
}
