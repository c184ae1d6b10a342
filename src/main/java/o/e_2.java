package o;

import android.graphics.Bitmap;

import app.click.PictureHideListener;

/**
 * Saves the composed hidden picture off the main thread (started by app.dispatch.DispatchRunnable kind 16).
 */
public final class e_2 implements Runnable {

    public final PictureHideListener listener;
    public final Bitmap bitmap;
    public final int kind;

    public e_2(PictureHideListener listener, Bitmap bitmap, int kind) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
