package shape;

/**
 * Stand-in for the width and height of iText's Rectangle (which may not be used).
 */
public class Size {

    /**
     * This stub has no position, unlike iText's Rectangle, which also keeps its corners.
     */
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
