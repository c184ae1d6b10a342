package pdflayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iText 7's ElementPropertyContainer (iText may not be used): layout properties by
 * their numeric ids ({@link pdfproperty.Property}).
 */
public abstract class PropertyContainer {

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
