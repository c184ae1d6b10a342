/*
 * Builds a dialog that explains the camera permission, using the shared protocol layout. onCreate
 * fills in the title and text, so these views exist only from the first show. The agree button
 * goes to a shared click dispatcher that is given this dialog; cancel only dismisses. A caller
 * sets listener before showing.
 */
package com.ralrobex.scanlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;

/**
 * Explains why the camera is needed before it is asked for.
 */
public class CameraPremissDialog extends Dialog {

    /** Told when the user agrees. */
    public Listener listener;

    public CameraPremissDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate rather than the constructor, so findViewById works only
        // from the first show on.
        setContentView(R.layout.premiss_dialog_layout);
        ((TextView) findViewById(R.id.protocol_title)).setText("相机权限说明");
        ((TextView) findViewById(R.id.protocol_content)).setText("拍摄证件照片需要使用相机，请允许使用相机。");
        findViewById(R.id.protocol_agree).setOnClickListener(new ClickDispatcher(this, 18));
        // Cancel closes the dialog without calling listener.
        findViewById(R.id.protocol_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The user's agreement.
     */
    public interface Listener {
        void onConfirm();
    }
}
