package e4;

import android.graphics.Bitmap;

/**
 * Splits a picture into the nine tiles of a 3 x 3 grid: {@code a} is the picture, {@code b} the
 * screen's listener.
 */
public class h_2 {

    public Bitmap a;
    public Listener b;

    /**
     * Told when the split fails ({@code a}).
     */
    public interface Listener {
        void a();
    }
}
