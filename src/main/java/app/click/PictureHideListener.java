/*
 * Receives a composed bitmap from whatever thread produced it, then switches to the UI thread to
 * display it and start the save.
 */
package app.click;

import android.graphics.Bitmap;

import com.ralrobex.pic_toolslibrary.PictureHideActivity;

import app.dispatch.DispatchRunnable;

/**
 * Receives the composed hidden picture of a {@link PictureHideActivity}: shows it and has it saved
 * (app.dispatch.DispatchRunnable kind 16).
 */
public class PictureHideListener extends ImageSaveHelper {

    public final PictureHideActivity activity;

    public PictureHideListener(PictureHideActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void onComposed(Bitmap bitmap) {
        activity.runOnUiThread(() -> {
            activity.resultImage.setImageBitmap(bitmap);
            // DispatchRunnable with kind 16 gets this helper and the bitmap, and runs inline on
            // the UI thread once the image is shown.
            new DispatchRunnable(this, bitmap, 16).run();
        });
    }
}
