/*
 * Displays a Base64-encoded picture in an ImageView that fills the dialog; a tap outside the
 * dialog closes it.
 */
package com.ralrobex.scanlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

/**
 * Shows a picture the recognition service sent back (Base64).
 */
public class BlackAndWhiteDialog extends Dialog {

    private final ImageView imageView;

    public BlackAndWhiteDialog(Context context, int themeResId) {
        super(context, themeResId);
        imageView = new ImageView(context);
        // Lets the view size itself to the picture's aspect ratio.
        imageView.setAdjustViewBounds(true);
        setContentView(imageView);
        setCanceledOnTouchOutside(true);
    }

    /** Shows the Base64 picture; {@code imageType} names what kind of picture it is. */
    public void setImage(int imageType, String base64) {
        // A null string is decoded as empty text instead of throwing; text that is not valid
        // Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(base64 == null ? "" : base64, Base64.DEFAULT);
        // Bytes that are not an image give a null bitmap, which leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imageView.setImageBitmap(bitmap);
    }
}
