/*
 * Loading this class runs a static block that creates a ConcurrentHashMap.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry {

    static {
        new ConcurrentHashMap<>();
    }
}
