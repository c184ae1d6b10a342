/*
 * A modal notice dialog with agree and cancel buttons. initViews, run by both constructors,
 * inflates the layout and fills the notice text from a string resource. It then wires both buttons
 * to click handlers that receive this dialog.
 */
package com.ralrobex.pic_toolslibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.click.ClickDispatcher2;
import app.click.MultiClickListener;

import com.jiashixing.wfyidong.R;

import dialog.DialogDismissListener;

public final class PremissDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public PremissDialogListener listener;
    public Context context;

    public PremissDialog(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public PremissDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.initViews();
    }

    public final void initViews() {
        // Inflated with a null parent, so layout attributes on the layout's root element are not
        // applied.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.premiss_dialog_layout, (ViewGroup) null);
        this.setContentView(rootView);
        this.setOnDismissListener(new DialogDismissListener());
        // Touching outside does not close it, so the user must pick a button or use the back key,
        // which stays enabled by default.
        this.setCanceledOnTouchOutside(false);
        ((TextView)this.findViewById(R.id.protocol_content)).setText(this.context != null ?this.context.getString( R.string.premiss_tips) :null);
        ((TextView)this.findViewById(R.id.protocol_agree)).setOnClickListener(new MultiClickListener(this, 15));
        ((TextView)this.findViewById(R.id.protocol_cancel)).setOnClickListener(new ClickDispatcher2(this, 9));
    }

    public interface PremissDialogListener {
        void onAgree();
        void onCancel();
    }
}
