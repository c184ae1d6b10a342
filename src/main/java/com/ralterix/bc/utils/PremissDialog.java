/*
 * Permission-explanation dialog. The constructor sets its layout and text and hands the agree
 * button to ClickHandler with branch AGREE and this dialog. Cancel is a plain dismiss that never
 * reaches agreeListener.
 */
package com.ralterix.bc.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.listeners.ClickHandler;

/**
 * The permission-explanation dialog; its agree button runs {@link #agreeListener}, then closes.
 */
public class PremissDialog extends Dialog {

    public static final int CODE = 0;
    /** ClickHandler's branch for this dialog's agree button (its default branch). */
    public static final int AGREE = 11;

    public AgreeListener agreeListener;

    public PremissDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.premiss_dialog_layout);
        // Taps outside no longer close it, so it leaves only through its buttons or the back key,
        // which Dialog still honours by default.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.protocol_content)).setText(R.string.premiss_tips);
        findViewById(R.id.protocol_agree).setOnClickListener(new ClickHandler(this, AGREE));
        findViewById(R.id.protocol_cancel).setOnClickListener(v -> dismiss());
    }

    /** Told when the user agrees. */
    public interface AgreeListener {
        void onAgree();
    }
}
