package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Stand-in for the wine-label recognition endpoint: a label whose main colour is a wine colour
 * (red, purple, yellow) is named after it; any other picture is no wine label (hasdetail 0).
 */
final class AiRedWine extends AiRoute {

    @Override
    String answer(Map<String, String> params, BufferedImage image) {
        String colour = mainColour(image);
        boolean wine = colour.equals("红色") || colour.equals("紫色") || colour.equals("黄色");
        JsonObject result = new JsonObject();
        // Only wineNameCn and hasdetail are set; the real reply adds the English name, country and
        // more.
        result.addProperty("wineNameCn", wine ? colour.charAt(0) + "葡萄酒" : "");
        result.addProperty("hasdetail", wine ? 1 : 0);
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", checksum(image));
        reply.add("result", result);
        return reply.toString();
    }
}
