package com.ralterix.bc.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * The permission-explanation dialog; its agree button runs {@link #dismissListener}, then closes.
 */
public class PremissDialog extends Dialog {

    public static final int CODE = 0;

    public DismissListener dismissListener;

    public PremissDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Told when the user agrees. */
    public interface DismissListener {
        void onDismiss();
    }
}
