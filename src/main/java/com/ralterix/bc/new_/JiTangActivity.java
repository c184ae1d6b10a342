package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Quote of the day.
 */
public class JiTangActivity extends AppCompatActivity {

    public binding.ProfileBinding binding;
}
