package pdfproperty;

/**
 * Stand-in for iText 7's UnitValue (iText may not be used), the type of an element's
 * {@link Property#WIDTH} property, which the PDF screen reads and writes back unchanged.
 */
public class UnitValue {
}
