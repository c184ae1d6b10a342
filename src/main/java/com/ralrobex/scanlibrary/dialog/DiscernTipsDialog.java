package com.ralrobex.scanlibrary.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Shows a recognised text with copy and close buttons.
 */
public class DiscernTipsDialog extends Dialog {

    public Context hostContext;
    public String resultText;

    public DiscernTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        hostContext = context;
    }
}
