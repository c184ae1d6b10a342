package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image recognition service (aip.baidubce.com, not reachable here): the part every
 * recognition shares. It checks the access token ({@link AiToken} issues them), reads the uploaded
 * picture (form field {@code image}, Base64) and hands it to the route, which computes its reply
 * from the picture's size and colours; a bad token or picture gets the service's error reply.
 */
abstract class AiRoute implements StandInServer.Route {

    /** Tokens {@link AiToken} has issued. */
    static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    private static final String[] HUES = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "红色"};
    private static final float[] HUE_ENDS = {15, 45, 70, 165, 195, 260, 345, 360};

    /** The reply for a valid token and picture. */
    abstract String answer(Map<String, String> params, BufferedImage image);

    @Override
    public String reply(Map<String, String> params, byte[] body) throws IOException {
        if (!TOKENS.contains(params.getOrDefault("access_token", ""))) {
            return error(110, "Access token invalid or no longer valid");
        }
        BufferedImage image;
        try {
            // Only the image field is read, so a request that gives the picture by url, as the
            // real service also allows, gets the format error.
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(params.getOrDefault("image", ""))));
        } catch (IllegalArgumentException e) {
            image = null;
        }
        return image == null ? error(216201, "image format error") : answer(params, image);
    }

    static String error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
        return reply.toString();
    }

    /** The colour word (红色, 白色, …) for one pixel. */
    static String colourName(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
        if (hsb[2] < 0.2f) {
            return "黑色";
        }
        if (hsb[1] < 0.2f) {
            return hsb[2] > 0.8f ? "白色" : "灰色";
        }
        int i = 0;
        while (hsb[0] * 360 >= HUE_ENDS[i]) {
            i++;
        }
        return HUES[i];
    }

    /** How many of the sampled pixels (about 10,000) fall in each colour word. */
    static Map<String, Integer> colourCounts(BufferedImage image) {
        Map<String, Integer> counts = new HashMap<>();
        // Sampling stands in for real analysis: a 1000×1000 picture gives a step of 10, so 100×100
        // = 10,000 pixels are counted.
        int step = Math.max(1, (int) Math.sqrt((double) image.getWidth() * image.getHeight() / 10000));
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                counts.merge(colourName(image.getRGB(x, y)), 1, Integer::sum);
            }
        }
        return counts;
    }

    /** The picture's main colour word. */
    static String mainColour(BufferedImage image) {
        return colourCounts(image).entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
    }

    /** A number that differs from picture to picture: the checksum of its size and sampled pixels. */
    static long checksum(BufferedImage image) {
        CRC32 crc = new CRC32();
        crc.update(image.getWidth());
        crc.update(image.getHeight());
        for (int y = 0; y < image.getHeight(); y += 7) {
            for (int x = 0; x < image.getWidth(); x += 7) {
                crc.update(image.getRGB(x, y) >> 4 & 0x0f0f0f);
            }
        }
        return crc.getValue();
    }
}
