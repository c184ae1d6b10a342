/*
 * Runs the scenic-spot search screen: it gathers the input, the confirm button, the picture, four
 * text views and the title bar into one FormBinding, and lets ClickHandler act on the confirm tap.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.listeners.ClickHandler;
import binding.FormBinding;
import binding.TitleBarBinding;

/**
 * Scenic-spot lookup: "查询" looks up the typed word (ClickHandler 0) and shows the first spot found.
 */
public class FengJingActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public FormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feng_jing);
        // The confirm button is read back from this binding below, so the binding has to be built
        // first.
        binding = new FormBinding(findViewById(R.id.feng_jing_root), findViewById(R.id.scenery_image),
                findViewById(R.id.province_text), findViewById(R.id.city_text), findViewById(R.id.inputEdit),
                TitleBarBinding.bind(findViewById(R.id.title_include)), findViewById(R.id.name_text),
                findViewById(R.id.intro_text), findViewById(R.id.confirmButton));
        ((TextView) findViewById(R.id.title_tv)).setText("景点查询");
        binding.confirmButton.setOnClickListener(new ClickHandler(this, 0));
        // Back goes to ClickDispatcher2 with 20, a different class from the one handling the
        // confirm tap.
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 20));
    }
}
