package pdfwrite;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for iText 7's PdfWriter (iText may not be used): the file the document is written to.
 */
public class PdfOutputWriter {

    public final OutputStream outputStream;

    public PdfOutputWriter(File file) throws FileNotFoundException {
        outputStream = new FileOutputStream(file);
    }
}
