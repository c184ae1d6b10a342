package pdfedit;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

import pdferror.PdfDocumentException;

/**
 * Stand-in for iText 5's PdfStamper (iText may not be used): hands on to OpenPDF's
 * {@link PdfStamper}, which writes the reader's document, with the changes made to it, on close.
 */
public class PdfFileStamper {

    public final PdfStamper stamper;

    public PdfFileStamper(PdfFileReader reader, OutputStream outputStream) throws IOException, PdfDocumentException {
        try {
            stamper = new PdfStamper(reader, outputStream);
        } catch (DocumentException e) {
            throw new PdfDocumentException(e);
        }
    }

    public void close() throws IOException, PdfDocumentException {
        try {
            stamper.close();
        } catch (DocumentException e) {
            throw new PdfDocumentException(e);
        }
    }
}
