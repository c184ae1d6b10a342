package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Driving-test questions.
 */
public class DriverQuestionActivity extends AppCompatActivity {

    public static final int CODE = 0;
}
