package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the landmark recognition (aip.baidubce.com/rest/2.0/image-classify/v1/landmark):
 * real recognition can't be had, so the landmark is picked by the uploaded picture's main colour
 * (mostly blue: a lake, green: a mountain, red: a palace). A token that does not start like the
 * token route's, a missing image or one that is no picture gets the service's error reply.
 */
public final class LandmarkRecognition implements StandInServer.Route {

    private static final String[] LANDMARKS = {"故宫", "黄山", "西湖"};

    @Override
    public String reply(Map<String, String> params, byte[] body) throws IOException {
        String token = params.get("access_token");
        if (token == null || !token.startsWith("24.")) {
            return "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}";
        }
        String image = params.get("image");
        if (image == null || image.isEmpty()) {
            return "{\"error_code\":216101,\"error_msg\":\"param image not exist\"}";
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
        } catch (IllegalArgumentException e) {
            picture = null;
        }
        if (picture == null) {
            return "{\"error_code\":216201,\"error_msg\":\"image format error\"}";
        }
        long[] sums = new long[3];
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                sums[0] += (rgb >> 16) & 0xff;
                sums[1] += (rgb >> 8) & 0xff;
                sums[2] += rgb & 0xff;
            }
        }
        int main = 0;
        for (int i = 1; i < 3; i++) {
            if (sums[i] > sums[main]) {
                main = i;
            }
        }
        return "{\"log_id\":" + (picture.getWidth() * 10000L + picture.getHeight())
                + ",\"result\":{\"landmark\":\"" + LANDMARKS[main] + "\"}}";
    }
}
