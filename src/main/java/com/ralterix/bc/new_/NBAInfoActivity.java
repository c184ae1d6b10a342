package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

import binding.ListImageBaseBinding;

/**
 * NBA schedule.
 */
public class NBAInfoActivity extends AppCompatActivity {

    public ListImageBaseBinding binding;
}
