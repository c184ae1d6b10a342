package pdfproperty;

/**
 * Stand-in for iText 7's AreaBreakType (iText may not be used).
 */
public enum BreakType {
    /**
     * iText's AreaBreakType also has NEXT_AREA and LAST_PAGE, which this stub lacks.
     */
    NEXT_PAGE
}
