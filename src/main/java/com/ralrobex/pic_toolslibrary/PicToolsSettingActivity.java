/*
 * Shows the picture-tools settings: a title bar, rows that open the agreement, about and feedback
 * screens, and a SettingsFragment placed in the setting_fragment container.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jiashixing.wfyidong.R;

import app.click.MultiClickListener;
import settings.SettingsFragment;

/**
 * Settings of the picture tools: user agreement, about, feedback, and the settings module's rows.
 */
public class PicToolsSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_pic_tools_setting);
        ((TextView) findViewById(R.id.title_tool_text)).setText(R.string.pic_settings);
        findViewById(R.id.title_tool_back).setOnClickListener(v -> finish());
        // The agreement row goes through a shared listener, told apart by its number.
        findViewById(R.id.setting_user_agreement).setOnClickListener(new MultiClickListener(this, 4));
        findViewById(R.id.setting_about).setOnClickListener(v -> startActivity(new Intent(this, AboutToolActivity.class)));
        findViewById(R.id.setting_feedback).setOnClickListener(v -> startActivity(new Intent(this, PicFeedBackActivity.class)));
        // The fragment is added only on first creation, because after a recreation the fragment
        // manager restores it and adding it again would stack a second copy; commitNow applies it
        // before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.setting_fragment, new SettingsFragment()).commitNow();
        }
    }
}
