package pdfedit;

/**
 * Stand-in for iText 5's PdfNumber (iText may not be used): wraps an OpenPDF number.
 */
public class PdfNumber extends PdfValue {

    public PdfNumber(int value) {
        super(new com.lowagie.text.pdf.PdfNumber(value));
    }
}
