package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Stand-in for the text recognition endpoints (accurate_basic, numbers): real reading can't be
 * rebuilt, so the "text" read is the picture's size and main colour, or for numbers its size as
 * digits.
 */
final class AiWords extends AiRoute {

    private final boolean numbers;

    AiWords(boolean numbers) {
        this.numbers = numbers;
    }

    @Override
    String answer(Map<String, String> params, BufferedImage image) {
        JsonArray words = new JsonArray();
        if (numbers) {
            // A 640×480 picture reads "640480", not the digits shown in the picture as the real
            // endpoint gives.
            words.add(line(image.getWidth() + "" + image.getHeight()));
        } else {
            words.add(line("图片 " + image.getWidth() + "×" + image.getHeight()));
            words.add(line("主色 " + mainColour(image)));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", checksum(image));
        reply.add("words_result", words);
        reply.addProperty("words_result_num", words.size());
        return reply.toString();
    }

    private static JsonObject line(String text) {
        JsonObject line = new JsonObject();
        line.addProperty("words", text);
        return line;
    }
}
