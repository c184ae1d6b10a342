package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in part of the lookup servers (not reachable here): their check of the request key and the
 * objects their replies ({@link JuheReply}) carry.
 */
final class LookupReply {

    private LookupReply() {
    }

    /** The error reply for a request without a key, or null when the key is there. */
    static String keyError(Map<String, String> params) {
        String key = params.get("key");
        // This only checks that a key is present; the real servers also reject a wrong key.
        return key == null || key.isEmpty() ? JuheReply.error(10001, "错误的请求KEY") : null;
    }

    /** An object of the given names and values, in turn. */
    static Map<String, Object> object(Object... namesAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }
}
