package ub;

import markmodel.TextMark;

/**
 * Stand-in: the watermark library's text mark ({@link TextMark}) under the shortened name and
 * fields some callers use: {@code d} colour, {@code b} size, {@code c} alpha, {@code g.a} rotation.
 */
public class c_2 extends TextMark {

    public int d;
    public int b;
    public int c;
    public final Place g = new Place();

    public c_2(String text) {
        super(text);
        d = color;
        b = (int) size;
        c = alpha;
    }

    @Override
    public int textColor() {
        return d;
    }

    @Override
    public double textSize() {
        return b;
    }

    @Override
    public int textAlpha() {
        return c;
    }

    @Override
    public double rotation() {
        return g.a;
    }

    /** The mark's position under its shortened field name: {@code a} rotation. */
    public static final class Place {
        public double a;
    }
}
