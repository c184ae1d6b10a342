/*
 * Runnable that hands one bitmap to PictureHideListener.save along with the hidden-picture folder.
 * It runs on whatever thread executes it, and the listener does all the saving work.
 */
package o;

import android.graphics.Bitmap;

import app.click.PictureHideListener;

/**
 * Saves the composed hidden picture off the main thread (started by app.dispatch.DispatchRunnable
 * kind 16): the PNG goes to /工具箱/隐藏图制作/ and is media-scanned, as app.camera.DispatchRunnable
 * kind 10 does for an {@link app.click.ImageSaveHelper}.
 */
public final class HiddenPictureSaveRunnable implements Runnable {

    public final PictureHideListener listener;
    public final Bitmap bitmap;

    public HiddenPictureSaveRunnable(PictureHideListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        listener.save(bitmap, "/工具箱/隐藏图制作/");
    }
}
