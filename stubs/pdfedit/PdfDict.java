package pdfedit;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for iText 5's PdfDictionary (iText may not be used): wraps an OpenPDF
 * {@link PdfDictionary}.
 */
public class PdfDict extends PdfValue {

    public final PdfDictionary dictionary;

    public PdfDict(PdfDictionary dictionary) {
        super(dictionary);
        this.dictionary = dictionary;
    }

    public PdfDict getAsDict(PdfKey key) {
        PdfDictionary value = dictionary.getAsDict((PdfName) key.object);
        return value == null ? null : new PdfDict(value);
    }

    public Set<PdfKey> getKeys() {
        Set<PdfKey> keys = new LinkedHashSet<>();
        for (PdfName name : dictionary.getKeys()) {
            keys.add(new PdfKey(name));
        }
        return keys;
    }

    /** The entry as stored, so an indirect reference stays indirect. */
    public PdfValue get(PdfKey key) {
        return wrap(dictionary.get((PdfName) key.object));
    }

    public void put(PdfKey key, PdfValue value) {
        dictionary.put((PdfName) key.object, value.object);
    }
}
