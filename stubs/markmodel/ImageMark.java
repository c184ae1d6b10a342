package markmodel;

import android.graphics.Bitmap;

/**
 * Stand-in for the AndroidWM watermark library's image mark (not served): a picture laid over the
 * background, its size as a fraction of the background's width, its alpha (0-255) and position.
 */
public class ImageMark {

    public Bitmap image;
    public double size = 0.2;
    public int alpha = 50;
    public Position position = new Position();

    public ImageMark(Bitmap image) {
        this.image = image;
    }
}
