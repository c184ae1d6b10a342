package pdfgeom;

import com.lowagie.text.PageSize;

/**
 * Stand-in for iText 7's PageSize constants (iText may not be used): the default page is OpenPDF's
 * A4.
 */
public final class PageSizes {

    public static final PageRect DEFAULT = new PageRect(PageSize.A4.getWidth(), PageSize.A4.getHeight());

    private PageSizes() {
    }
}
