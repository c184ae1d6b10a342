package pdfedit;

import com.lowagie.text.pdf.PdfName;

/**
 * Stand-in for iText 5's PdfName (iText may not be used): wraps an OpenPDF {@link PdfName}.
 */
public class PdfKey extends PdfValue {

    public static final PdfKey RESOURCES = new PdfKey(PdfName.RESOURCES);
    public static final PdfKey XOBJECT = new PdfKey(PdfName.XOBJECT);
    public static final PdfKey IMAGE = new PdfKey(PdfName.IMAGE);
    public static final PdfKey SUBTYPE = new PdfKey(PdfName.SUBTYPE);
    public static final PdfKey FILTER = new PdfKey(PdfName.FILTER);
    public static final PdfKey DCTDECODE = new PdfKey(PdfName.DCTDECODE);
    public static final PdfKey WIDTH = new PdfKey(PdfName.WIDTH);
    public static final PdfKey HEIGHT = new PdfKey(PdfName.HEIGHT);
    public static final PdfKey BITSPERCOMPONENT = new PdfKey(PdfName.BITSPERCOMPONENT);
    public static final PdfKey COLORSPACE = new PdfKey(PdfName.COLORSPACE);
    public static final PdfKey DEVICERGB = new PdfKey(PdfName.DEVICERGB);

    public PdfKey(PdfName name) {
        super(name);
    }
}
