package pdfgeom;

/**
 * Stand-in for iText 7's PageSize (iText may not be used): a page's width and height in points;
 * the default page is OpenPDF's A4.
 */
public class PageSize {

    public static final PageSize DEFAULT = new PageSize(com.lowagie.text.PageSize.A4.getWidth(),
            com.lowagie.text.PageSize.A4.getHeight());

    public final float width;
    public final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
