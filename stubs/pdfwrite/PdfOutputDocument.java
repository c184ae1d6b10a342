package pdfwrite;

import pdfgeom.PageSize;

/**
 * Stand-in for iText 7's PdfDocument (iText may not be used): the writer and the page size.
 */
public class PdfOutputDocument {

    public final PdfOutputWriter writer;
    /**
     * Fixed at A4, while iText's PdfDocument lets setDefaultPageSize change the default page size.
     */
    public final PageSize pageSize = PageSize.DEFAULT;

    public PdfOutputDocument(PdfOutputWriter writer) {
        this.writer = writer;
    }
}
