/*
 * Helpers for the recognition tests: picture writes a one-colour PNG to a temporary file, and
 * await runs the main looper until a condition holds or about fifteen seconds pass.
 */
package app.ocr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Shared by the recognition tests: a picture file, and waiting for the stand-in's reply. */
public final class AiTesting {

    private AiTesting() {
    }

    /** A PNG of one colour. */
    public static File picture(int rgb, int width, int height) throws IOException {
        // TYPE_INT_RGB has no alpha channel, so every pixel is exactly the given colour.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        // createTempFile gives each call a new unique file, so tests never share a picture.
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Runs the main looper until {@code done} holds (the reply arrives on an OkHttp thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 1500 rounds of 10 ms set the limit. Idling the main looper each round runs the values
        // that the network thread posted.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so running out of time fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
