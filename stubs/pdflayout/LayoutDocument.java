package pdflayout;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pdfelement.PageBreak;
import pdfelement.PdfImage;
import pdfgeom.PageSize;
import pdfproperty.Property;
import pdfwrite.PdfOutputDocument;

/**
 * Stand-in for iText 7's layout Document (iText may not be used): keeps the added page breaks and
 * images and writes them with OpenPDF on {@link #close()}. As in iText, each break starts a new page,
 * even after a page that holds nothing.
 */
public class LayoutDocument extends PropertyContainer {

    /** Margin used where none is set, in points. */
    public static final float DEFAULT_MARGIN = 36f;

    private final PdfOutputDocument pdf;
    private final List<Object> elements = new ArrayList<>();

    public LayoutDocument(PdfOutputDocument pdf) {
        this.pdf = pdf;
    }

    @Override
    public Object getDefaultProperty(int property) {
        return property >= Property.MARGIN_BOTTOM && property <= Property.MARGIN_TOP ? DEFAULT_MARGIN : null;
    }

    public float getLeftMargin() {
        return floatProperty(Property.MARGIN_LEFT, DEFAULT_MARGIN);
    }

    public float getBottomMargin() {
        return floatProperty(Property.MARGIN_BOTTOM, DEFAULT_MARGIN);
    }

    public void addBreak(PageBreak pageBreak) {
        elements.add(pageBreak);
    }

    public void addElement(PdfImage image) {
        elements.add(image);
    }

    /** Writes the document and closes the file; a document with no page fails with an IOException. */
    public void close() throws IOException {
        PageSize size = pdf.pageSize;
        Document document = new Document(new Rectangle(size.width, size.height), getLeftMargin(),
                floatProperty(Property.MARGIN_RIGHT, DEFAULT_MARGIN), floatProperty(Property.MARGIN_TOP, DEFAULT_MARGIN), getBottomMargin());
        try {
            PdfWriter writer = PdfWriter.getInstance(document, pdf.writer.outputStream);
            document.open();
            for (Object element : elements) {
                if (element instanceof PageBreak) {
                    writer.setPageEmpty(false);
                    document.newPage();
                } else {
                    document.add(((PdfImage) element).toImage());
                }
            }
            document.close();
        } catch (RuntimeException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            pdf.writer.outputStream.close();
        }
    }
}
