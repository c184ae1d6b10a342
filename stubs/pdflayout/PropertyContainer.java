package pdflayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iText 7's ElementPropertyContainer (iText may not be used): layout properties by
 * the numeric ids the PDF screen sets.
 */
public abstract class PropertyContainer {

    public static final int BOTTOM = 14;
    public static final int HORIZONTAL_SCALING = 29;
    public static final int LEFT = 34;
    public static final int MARGIN_BOTTOM = 43;
    public static final int MARGIN_LEFT = 44;
    public static final int MARGIN_RIGHT = 45;
    public static final int MARGIN_TOP = 46;
    public static final int POSITION = 52;
    public static final int VERTICAL_SCALING = 76;
    /** The {@link #POSITION} value that places an element at LEFT/BOTTOM on its page. */
    public static final int FIXED = 4;

    private final Map<Integer, Object> properties = new HashMap<>();

    public void setProperty(int property, Object value) {
        properties.put(property, value);
    }

    public Object getOwnProperty(int property) {
        return properties.get(property);
    }

    public Object getDefaultProperty(int property) {
        return null;
    }

    /** The own value of a float property, else its default, else {@code fallback}. */
    protected float floatProperty(int property, float fallback) {
        Object value = getOwnProperty(property);
        if (value == null) {
            value = getDefaultProperty(property);
        }
        return value == null ? fallback : (Float) value;
    }
}
