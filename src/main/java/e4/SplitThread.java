/*
 * Cuts a bitmap into a 3 x 3 grid on a worker thread and posts the tile list, or null on failure,
 * to the main thread.
 */
package e4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The split of {@link PictureSplitter} running off the main thread: row by row, the nine tiles of a
 * 3 x 3 grid that together make the picture, handed to the listener on the main thread (null when
 * the picture is too small to split).
 */
public class SplitThread extends Thread {

    public final Bitmap source;
    public final ResultListener listener;

    public SplitThread(Bitmap source, ResultListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<Bitmap> tiles = new ArrayList<>(9);
        int width = source.getWidth();
        int height = source.getHeight();
        try {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    // Tile edges come from integer division of the full size, so the tiles cover
                    // every pixel: a width of 100 gives x of 0, 33 and 66 and widths of 33, 33 and
                    // 34.
                    int x = column * width / 3;
                    int y = row * height / 3;
                    tiles.add(Bitmap.createBitmap(source, x, y, (column + 1) * width / 3 - x, (row + 1) * height / 3 - y));
                }
            }
        } catch (IllegalArgumentException e) {
            tiles = null;
        }
        // The lambda needs an effectively final variable, and tiles is reassigned in the catch.
        List<Bitmap> result = tiles;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplit(result));
    }

    /**
     * Receives the split's result: the list of tiles, or null.
     */
    public interface ResultListener {
        void onSplit(Object result);
    }
}
