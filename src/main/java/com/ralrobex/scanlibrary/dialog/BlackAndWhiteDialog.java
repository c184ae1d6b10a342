package com.ralrobex.scanlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

/**
 * Shows a processed picture the recognition service sent back.
 */
public class BlackAndWhiteDialog extends Dialog {

    public final ImageView imageView;
    /** Which processing the picture comes from. */
    public int imageType;

    public BlackAndWhiteDialog(Context context, int themeResId) {
        super(context, themeResId);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        setContentView(imageView);
    }

    /** Shows the picture given as Base64 text. */
    public void setImage(int imageType, String base64) {
        this.imageType = imageType;
        byte[] bytes = Base64.decode(base64 == null ? "" : base64, Base64.DEFAULT);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
