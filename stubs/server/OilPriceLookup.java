package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the oil-price lookup server (not reachable here): today's 92#, 95#, 98# and 0#
 * prices of each region in a small table.
 */
final class OilPriceLookup implements StandInServer.Route {

    /**
     * These prices are fixed, so the reply is the same on every day, while real pump prices change
     * over time.
     */
    private static final String[][] PRICES = {
            {"北京", "7.62", "8.11", "9.61", "7.32"},
            {"上海", "7.58", "8.07", "9.57", "7.25"},
            {"广东", "7.63", "8.26", "10.18", "7.27"},
            {"江苏", "7.59", "8.08", "9.58", "7.23"},
            {"四川", "7.69", "8.23", "9.04", "7.34"},
            {"新疆", "7.36", "7.84", "8.66", "7.05"},
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        List<Object> result = new ArrayList<>();
        for (String[] row : PRICES) {
            result.add(LookupReply.object("city", row[0], "92h", row[1], "95h", row[2], "98h", row[3], "0h", row[4]));
        }
        return JuheReply.success(result);
    }
}
