package pdfgeom;

/**
 * Stand-in for iText 7's PageSize (iText may not be used): a page's width and height in points.
 */
public class PageRect {

    public final float width;
    public final float height;

    public PageRect(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
