package pdfelement;

import pdfproperty.BreakType;

/**
 * Stand-in for iText 7's AreaBreak (iText may not be used): moves the following content to a new
 * page.
 */
public class PageBreak {

    public final BreakType type;

    /**
     * The type is only stored; close() starts a new page for every break whatever its type.
     */
    public PageBreak(BreakType type) {
        this.type = type;
    }
}
