package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

import binding.DriverQuestionBinding;

/**
 * Driving-test questions.
 */
public class DriverQuestionActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public DriverQuestionBinding binding;
}
