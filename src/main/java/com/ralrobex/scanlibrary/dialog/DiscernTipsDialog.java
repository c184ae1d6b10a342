/*
 * Reuses the permission layout to show a result text. The constructor stores the text, and
 * onCreate fills the title and content views and relabels the two buttons as copy and close. Both
 * buttons hand this dialog to shared click handlers.
 */
package com.ralrobex.scanlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;

/**
 * Shows a recognised text with copy and close buttons.
 */
public class DiscernTipsDialog extends Dialog {

    /**
     * Public so the click handlers can read the text shown.
     */
    public String resultText;

    public DiscernTipsDialog(Context context, int themeResId, String resultText) {
        super(context, themeResId);
        // Kept until onCreate, because the views do not exist yet; changing it after the dialog is
        // built does not update the view.
        this.resultText = resultText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premiss_dialog_layout);
        ((TextView) findViewById(R.id.protocol_title)).setText("识别结果");
        ((TextView) findViewById(R.id.protocol_content)).setText(resultText);
        TextView copy = findViewById(R.id.protocol_agree);
        copy.setText("复制");
        // The copy button's handler is given this dialog.
        copy.setOnClickListener(new MultiClickListener(this, 17));
        TextView close = findViewById(R.id.protocol_cancel);
        close.setText("关闭");
        // The close button goes to a different shared dispatcher, also given this dialog.
        close.setOnClickListener(new ClickDispatcher(this, 19));
    }
}
