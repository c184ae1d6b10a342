/*
 * Linked node holding a payload, a Sentinel callback and a next link; the static pool list is
 * shared.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {

    public static final List<PooledMessage> pool = new ArrayList<>();

    public PooledMessage next;

    public Object payload;

    public Sentinel callback;
}
