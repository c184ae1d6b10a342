package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

import binding.NbaListBinding;

/**
 * NBA schedule.
 */
public class NBAInfoActivity extends AppCompatActivity {

    public NbaListBinding binding;
}
