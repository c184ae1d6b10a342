package com.ralrobex.scanlibrary.camera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus ring shown where the camera preview was tapped; the focus result is reported to it.
 */
public class FocusImageView extends AppCompatImageView {

    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onFocusSuccess() {
    }

    public void onFocusFailed() {
    }
}
