package com.ralrobex.scanlibrary.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Explains why the camera is needed before it is asked for.
 */
public class CameraPremissDialog extends Dialog {

    /** Told when the user agrees. */
    public Listener listener;

    public CameraPremissDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The listener ({@link #listener}) under the name the card scan sets it by. */
    public Listener getCallback() {
        return listener;
    }

    public void setCallback(Listener callback) {
        listener = callback;
    }

    /**
     * The user's agreement.
     */
    public interface Listener {
        void onConfirm();
    }
}
