package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Map;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

/**
 * Stand-in for the style transfer endpoint (image-process/v1/style_trans): sends back a JPEG copy
 * of the picture redrawn in the asked style (option): pencil = grey, color_pencil = paled colours,
 * cartoon = four levels per colour, warm = more red and less blue; another option gets the error
 * reply.
 */
final class AiStyle extends AiRoute {

    private static final Map<String, IntUnaryOperator> STYLES = Map.of(
            "pencil", rgb -> {
                int grey = (int) Math.round(0.299 * red(rgb) + 0.587 * green(rgb) + 0.114 * blue(rgb));
                return rgb(grey, grey, grey);
            },
            "color_pencil", rgb -> rgb(pale(red(rgb)), pale(green(rgb)), pale(blue(rgb))),
            "cartoon", rgb -> rgb(level(red(rgb)), level(green(rgb)), level(blue(rgb))),
            "warm", rgb -> rgb(red(rgb) + 40, green(rgb), blue(rgb) - 40));

    @Override
    String answer(Map<String, String> params, BufferedImage image) {
        // Only these four options are known here; the real endpoint also takes others, such as
        // wave, lavender, mononoke, scream and gothic, which here get the error reply.
        IntUnaryOperator style = STYLES.get(params.getOrDefault("option", ""));
        if (style == null) {
            return error(216100, "invalid param");
        }
        BufferedImage styled = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                styled.setRGB(x, y, style.applyAsInt(image.getRGB(x, y)));
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(styled, "jpg", jpeg);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", checksum(image));
        reply.addProperty("image", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        return reply.toString();
    }

    private static int red(int rgb) {
        return rgb >> 16 & 0xff;
    }

    private static int green(int rgb) {
        return rgb >> 8 & 0xff;
    }

    private static int blue(int rgb) {
        return rgb & 0xff;
    }

    private static int pale(int channel) {
        return channel + (255 - channel) / 2;
    }

    private static int level(int channel) {
        return Math.round(channel / 85f) * 85;
    }

    private static int rgb(int red, int green, int blue) {
        return Math.min(255, Math.max(0, red)) << 16 | Math.min(255, Math.max(0, green)) << 8 | Math.min(255, Math.max(0, blue));
    }
}
