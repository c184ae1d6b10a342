package e4;

import android.graphics.Bitmap;

import app.camera.DispatchCallback;

/**
 * Splits a picture into the nine tiles of a 3 x 3 grid: {@code a} is the picture, {@code b} the
 * screen's listener. The tiles go to app.camera.DispatchCallback's {@code b}, which shows them.
 */
public class h_2 {

    public Bitmap a;
    public Listener b;

    /** Splits {@code a} off the main thread. */
    public void split() {
        new g_2(a, new DispatchCallback(this, 0)).start();
    }

    /**
     * Told when the split fails ({@code a}).
     */
    public interface Listener {
        void a();
    }
}
