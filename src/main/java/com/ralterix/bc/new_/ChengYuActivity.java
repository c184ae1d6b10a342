/*
 * Builds the idiom-chain search screen. The layout's root, input, title bar, result list, empty
 * text and search button go into one SearchListBinding, and the title is set. A search click goes
 * to ClickHandler with branch 9, and back closes the screen.
 */
package com.ralterix.bc.new_;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.listeners.ClickHandler;
import binding.SearchListBinding;
import binding.TitleBarBinding;

/**
 * Idiom chain: "接龙" lists the idioms that start with the last character of the typed idiom
 * (ClickHandler 9).
 */
public class ChengYuActivity extends AppCompatActivity {

    public static final int CODE = 0;

    public SearchListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_yu);
        // The binding is filled before the search button gets its listener, so it is in place
        // before any click can reach the handler.
        binding = new SearchListBinding(findViewById(R.id.cheng_yu_root), findViewById(R.id.search_input),
                TitleBarBinding.bind(findViewById(R.id.title_include)), findViewById(R.id.idiom_list),
                findViewById(R.id.empty_text), findViewById(R.id.search_button));
        ((TextView) findViewById(R.id.title_tv)).setText("成语接龙");
        findViewById(R.id.search_button).setOnClickListener(new ClickHandler(this, 9));
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
    }
}
