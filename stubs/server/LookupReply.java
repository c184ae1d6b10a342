package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in part of the lookup servers (not reachable here): the reply shape the lookups share,
 * {@code {"reason", "result", "error_code"}}, and their check of the request key.
 */
final class LookupReply {

    private LookupReply() {
    }

    static String ok(Object result) {
        return reply("success", result, 0);
    }

    static String error(int code, String reason) {
        return reply(reason, JSONObject.NULL, code);
    }

    /** The error reply for a request without a key, or null when the key is there. */
    static String keyError(Map<String, String> params) {
        String key = params.get("key");
        return key == null || key.isEmpty() ? error(10001, "错误的请求KEY") : null;
    }

    /** An object of the given names and values, in turn. */
    static JSONObject object(Object... namesAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                object.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static String reply(String reason, Object result, int code) {
        return object("reason", reason, "result", result, "error_code", code).toString();
    }
}
