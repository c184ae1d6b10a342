package markmodel;

import android.graphics.Color;

/**
 * Stand-in for the AndroidWM watermark library's text mark (not served): the text, its colour, size
 * (px), alpha (0-255) and position.
 */
public class TextMark {

    public String text;
    public int color = Color.BLACK;
    public double size = 20;
    public int alpha = 50;
    public Position position = new Position();

    public TextMark(String text) {
        this.text = text;
    }

    public int textColor() {
        return color;
    }

    public double textSize() {
        return size;
    }

    public int textAlpha() {
        return alpha;
    }

    public double rotation() {
        return position.rotation;
    }
}
