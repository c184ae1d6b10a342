/*
 * Hosts MineFragment by itself in the fragment container.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.zodiac.MineFragment;

/**
 * The "my" page on its own: the settings fragment.
 */
public class MyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment, and replacing it here would swap in a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MineFragment()).commitNow();
        }
    }
}
