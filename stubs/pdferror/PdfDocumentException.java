package pdferror;

/**
 * Stand-in for iText 5's DocumentException (iText may not be used): carries OpenPDF's
 * {@link com.lowagie.text.DocumentException}.
 */
public class PdfDocumentException extends Exception {

    public PdfDocumentException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
