package pdfedit;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for iText 5's PdfReader (iText may not be used): OpenPDF's {@link PdfReader} under the
 * member names the PDF screens call.
 */
public class PdfFileReader extends PdfReader {

    public PdfFileReader(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public int getPageCount() {
        return getNumberOfPages();
    }

    /** The page dictionary of a page counted from 1. */
    public PdfDict getPage(int pageNumber) {
        return new PdfDict(getPageN(pageNumber));
    }

    /** Follows an indirect reference to the object it names. */
    public static PdfValue resolveObject(PdfValue value) {
        return PdfValue.wrap(getPdfObject(value.object));
    }

    /** The stream's bytes as stored, before any filter is undone. */
    public static byte[] readStreamBytes(PdfDataStream stream) throws IOException {
        return getStreamBytesRaw(stream.stream);
    }
}
