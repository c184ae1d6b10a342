package pdfproperty;

/**
 * Stand-in for iText 7's Property ids and LayoutPosition.FIXED (iText may not be used): the
 * numeric ids of the layout properties the PDF screen sets and reads.
 */
public final class Property {

    public static final int BOTTOM = 14;
    public static final int HORIZONTAL_SCALING = 29;
    public static final int LEFT = 34;
    public static final int MARGIN_BOTTOM = 43;
    public static final int MARGIN_LEFT = 44;
    public static final int MARGIN_RIGHT = 45;
    public static final int MARGIN_TOP = 46;
    public static final int POSITION = 52;
    public static final int VERTICAL_SCALING = 76;
    /** Holds a {@link UnitValue}. */
    public static final int WIDTH = 77;
    /** The {@link #POSITION} value that places an element at LEFT/BOTTOM on its page. */
    public static final int FIXED = 4;

    private Property() {
    }
}
