/*
 * Builds a DialogBinding over the MD5 screen's root, its two buttons, input field, title bar and
 * message text. It exposes the binding as a field so the click handlers given this activity can
 * reach those views. The positive button goes to ClickHandler 5, the negative to ClickDispatcher2
 * 26, and back to FinishClickListener 1.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.light.listeners.FinishClickListener;
import app.light.listeners.NoTitleActivity;
import app.listeners.ClickHandler;
import binding.DialogBinding;
import binding.TitleBarBinding;

/**
 * MD5 of a typed text: "加密" shows the digest, "清空" clears both.
 */
public class MD5Activity extends NoTitleActivity {

    public static final int CODE = 0;

    public DialogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md5);
        // The binding must exist before the listeners below are attached, because the buttons are
        // read from it.
        binding = new DialogBinding(findViewById(R.id.md5_root), findViewById(R.id.positiveButton),
                findViewById(R.id.negativeButton), findViewById(R.id.inputEdit),
                TitleBarBinding.bind(findViewById(R.id.title_include)), findViewById(R.id.messageText));
        ((TextView) findViewById(R.id.title_tv)).setText("MD5加密");
        binding.positiveButton.setOnClickListener(new ClickHandler(this, 5));
        binding.negativeButton.setOnClickListener(new ClickDispatcher2(this, 26));
        findViewById(R.id.backIv).setOnClickListener(new FinishClickListener(this, 1));
    }
}
