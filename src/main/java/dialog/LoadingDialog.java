/*
 * Loading dialog built from its layout with the given theme. Taps outside it are ignored, so it
 * closes only when code dismisses it or the back key cancels it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.jiashixing.wfyidong.R;

/**
 * Modal spinner shown while a picture or a recognition is being worked on.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
