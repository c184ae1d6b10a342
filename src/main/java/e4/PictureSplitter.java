/*
 * Holds the picture to split and the failure listener. split starts a SplitThread on the current
 * picture, with a DispatchCallback built from this splitter and 0 as the result listener.
 */
package e4;

import android.graphics.Bitmap;

import app.camera.DispatchCallback;

/**
 * Splits {@code picture} into the nine tiles of a 3 x 3 grid for the screen's {@code listener}. The
 * tiles go to app.camera.DispatchCallback's {@code onSplit}, which shows them.
 */
public class PictureSplitter {

    public Bitmap picture;
    public Listener listener;

    /** Splits {@code picture} off the main thread. */
    public void split() {
        new SplitThread(picture, new DispatchCallback(this, 0)).start();
    }

    /**
     * Told when the split fails.
     */
    public interface Listener {
        void onSplitFailed();
    }
}
