/*
 * Shows an about screen through its view binding. The back view closes the activity, and the title
 * and version texts are set in code. Taps on the entry view go to a ClickDispatcher that gets this
 * activity and code 0.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import app.click.ClickDispatcher;
import binding.ActivityAboutToolBinding;

import com.jiashixing.wfyidong.R;

public final class AboutToolActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public int mode = DEFAULT_FLAG;

    /** Taps on the entry view; the tenth copies the device id. */
    public int clickCount;

    public ActivityAboutToolBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutToolBinding.inflate(getLayoutInflater());
        // The binding's root must be the content view so that every binding field refers to a view
        // that is on screen.
        setContentView(binding.getRoot());

        binding.backView.setOnClickListener(view -> finish());
        binding.titleText.setText("关于我们");

        binding.versionText.setText("V1.0.0");

        binding.entryView.setOnClickListener(new ClickDispatcher(this, 0));
    }

}
