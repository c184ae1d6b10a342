/*
 * Shows a non-cancellable consent dialog whose two buttons each dismiss it and then report the
 * answer to the callback given at construction.
 */
package com.ralterix.bc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

/**
 * The first-run prompt that asks the user to accept the user agreement and the privacy policy.
 */
public class ProtocolDialog extends Dialog {

    public final ProtocolDialogCallback callback;

    public ProtocolDialog(Context context, ProtocolDialogCallback callback) {
        super(context, R.style.dialog);
        this.callback = callback;
        setContentView(R.layout.premiss_dialog_layout);
        // Back and outside touches can't close it, so the only way out is one of the two buttons.
        setCancelable(false);
        ((TextView) findViewById(R.id.protocol_title)).setText(R.string.protocol_title);
        ((TextView) findViewById(R.id.protocol_content)).setText(R.string.protocol_tips);
        ((TextView) findViewById(R.id.protocol_cancel)).setText(R.string.protocol_disagree);
        findViewById(R.id.protocol_agree).setOnClickListener(v -> {
            // Dismissed before the callback runs, so the dialog is already gone if the callback
            // finishes or leaves the screen.
            dismiss();
            callback.onAgree();
        });
        findViewById(R.id.protocol_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onDisagree();
        });
    }

    /**
     * The user's answer.
     */
    public interface ProtocolDialogCallback {
        void onAgree();

        void onDisagree();
    }
}
