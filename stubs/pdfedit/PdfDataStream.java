package pdfedit;

import com.lowagie.text.pdf.PRStream;

/**
 * Stand-in for iText 5's PRStream (iText may not be used): wraps an OpenPDF {@link PRStream}.
 */
public class PdfDataStream extends PdfDict {

    public final PRStream stream;

    public PdfDataStream(PRStream stream) {
        super(stream);
        this.stream = stream;
    }

    /** Replaces the data, Flate-compressed. */
    public void setData(byte[] data) {
        stream.setData(data);
    }

    /** Replaces the data, Flate-compressed only when {@code compress} is true. */
    public void setData(byte[] data, boolean compress) {
        stream.setData(data, compress);
    }
}
