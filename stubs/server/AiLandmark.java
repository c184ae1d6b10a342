package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Stand-in for the landmark recognition (aip.baidubce.com/rest/2.0/image-classify/v1/landmark):
 * real recognition can't be had, so the landmark is picked by the picture's main colour (blue water:
 * a lake, green: a mountain, red: a palace, anything else: a wall).
 */
final class AiLandmark extends AiRoute {

    @Override
    String answer(Map<String, String> params, BufferedImage image) {
        String colour = mainColour(image);
        String landmark;
        if (colour.equals("蓝色") || colour.equals("青色")) {
            landmark = "西湖";
        } else if (colour.equals("绿色")) {
            landmark = "黄山";
        } else if (colour.equals("红色") || colour.equals("橙色")) {
            landmark = "故宫";
        } else {
            landmark = "长城";
        }
        JsonObject result = new JsonObject();
        result.addProperty("landmark", landmark);
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", checksum(image));
        reply.add("result", result);
        return reply.toString();
    }
}
