/*
 * Marker type whose equals returns false for any object that is not a Sentinel, including null.
 */
package app.util;

import java.util.Objects;

public final class Sentinel {

    @Override
    public boolean equals(Object o) {
        if (o instanceof Sentinel) {
            Objects.requireNonNull((Sentinel) o);
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

}
