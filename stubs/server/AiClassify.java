package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Stand-in for the image classification endpoints (plant, ingredient, dish, animal, general
 * objects, car): names the picture's colours with the endpoint's subject ("绿色植物"), most of the
 * picture first, each scored by its share of the picture.
 */
final class AiClassify extends AiRoute {

    private final String subject;

    AiClassify(String subject) {
        this.subject = subject;
    }

    @Override
    String answer(Map<String, String> params, BufferedImage image) {
        Map<String, Integer> counts = colourCounts(image);
        int total = counts.values().stream().mapToInt(Integer::intValue).sum();
        JsonArray result = new JsonArray();
        counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(3)
                .forEach(entry -> {
                    JsonObject item = new JsonObject();
                    // The real general-object endpoint names items under keyword and adds root;
                    // here every subject gets the same name and score fields.
                    item.addProperty("name", entry.getKey() + subject);
                    item.addProperty("score", Math.round(1000.0 * entry.getValue() / total) / 1000.0);
                    result.add(item);
                });
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", checksum(image));
        reply.add("result", result);
        return reply.toString();
    }
}
