package server;

import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the lookup servers' reply wrapper ({@code apis.juhe.cn}, {@code v.juhe.cn}):
 * {@code {"reason", "result", "error_code"}}. A failed lookup carries its reason and a null result.
 */
final class JuheReply {

    private JuheReply() {
    }

    static String success(Object result) {
        return reply("success", result, 0);
    }

    static String error(int errorCode, String reason) {
        return reply(reason, null, errorCode);
    }

    private static String reply(String reason, Object result, int errorCode) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("reason", reason);
        reply.put("result", result);
        reply.put("error_code", errorCode);
        return new GsonBuilder().serializeNulls().create().toJson(reply);
    }
}
