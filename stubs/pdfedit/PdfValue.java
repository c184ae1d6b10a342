package pdfedit;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;

/**
 * Stand-in for iText 5's PdfObject (iText may not be used): wraps an OpenPDF {@link PdfObject}.
 */
public class PdfValue {

    public final PdfObject object;

    public PdfValue(PdfObject object) {
        this.object = object;
    }

    /** Wraps an OpenPDF object in the matching stand-in type; null stays null. */
    static PdfValue wrap(PdfObject object) {
        if (object == null) {
            return null;
        }
        if (object instanceof PRStream) {
            return new PdfDataStream((PRStream) object);
        }
        if (object instanceof PdfDictionary) {
            return new PdfDict((PdfDictionary) object);
        }
        if (object instanceof PdfName) {
            return new PdfKey((PdfName) object);
        }
        return new PdfValue(object);
    }

    public boolean isIndirect() {
        return object.isIndirect();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfValue && object.equals(((PdfValue) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
