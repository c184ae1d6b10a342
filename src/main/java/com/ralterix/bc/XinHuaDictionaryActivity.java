/*
 * Sets up the dictionary screen: the search input and eight result views go into a binding, search
 * taps go to ClickDispatcher with SEARCH_CODE, and back goes to ClickHandler with 1.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;
import app.listeners.ClickHandler;
import binding.XinHuaDictionaryBinding;

/**
 * Xinhua dictionary lookup: "查询" looks up the typed character and shows its eight fields.
 */
public class XinHuaDictionaryActivity extends AppCompatActivity {

    public static final int CODE = 0;
    /** ClickDispatcher's codes 0-28 are other screens'; any other code is the dictionary search. */
    public static final int SEARCH_CODE = 29;

    public XinHuaDictionaryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_hua_dictionary);
        // Built before the listeners are attached, so it is set whenever a search tap arrives.
        binding = new XinHuaDictionaryBinding(findViewById(R.id.search_input), findViewById(R.id.zi_text),
                findViewById(R.id.py_text), findViewById(R.id.wubi_text), findViewById(R.id.pinyin_text),
                findViewById(R.id.bushou_text), findViewById(R.id.bihua_text), findViewById(R.id.jijie_text),
                findViewById(R.id.xiangjie_text));
        ((TextView) findViewById(R.id.title_tv)).setText("新华字典");
        findViewById(R.id.search_button).setOnClickListener(new ClickDispatcher(this, SEARCH_CODE));
        // ClickHandler serves other screens too, with 0 on FengJingActivity's confirm and 2 on
        // YouJiaActivity's back.
        findViewById(R.id.backIv).setOnClickListener(new ClickHandler(this, 1));
    }
}
