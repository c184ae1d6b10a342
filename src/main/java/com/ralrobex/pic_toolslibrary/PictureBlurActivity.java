/*
 * Lets the user pick a picture and show it; on apply, BlurTask blurs it and saves the result. blur
 * runs three rounds of a horizontal and then a vertical box blur over a pixel array. boxBlur keeps
 * a sliding sum for each channel, which add updates. BlurTask reads the picked bitmap from the
 * bitmap field.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.ImagePicker;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ImageSaveHelper;
import app.click.MultiClickListener;

/**
 * Blurs a picked picture and saves it.
 */
public class PictureBlurActivity extends AppCompatActivity {

    public Uri selectedImage;
    public Bitmap bitmap;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_effect);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_blur);
        ((TextView) findViewById(R.id.apply_button)).setText(R.string.effect_blur);
        image = findViewById(R.id.image);
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 2));
        findViewById(R.id.pick_button).setOnClickListener(new MultiClickListener(this, 5));
        findViewById(R.id.apply_button).setOnClickListener(new ClickDispatcher(this, 3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        if (picked != null) {
            selectedImage = uri;
            bitmap = picked;
            image.setImageBitmap(picked);
        }
    }

    /**
     * A smoothed copy of the picture: three box blurs of the given radius across and down (close
     * to a Gaussian blur).
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Two arrays of the same size: each round blurs rows from pixels into buffer, then columns
        // from buffer back into pixels, so the result always ends in pixels.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < 3; i++) {
            // For rows, each line has width pixels, neighbours are 1 apart, and lines are width
            // apart; the column pass swaps these, so neighbours are width apart and lines are 1
            // apart.
            boxBlur(pixels, buffer, width, height, 1, width, radius);
            boxBlur(buffer, pixels, height, width, width, 1, radius);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with the {@code radius} pixels either side of it along its line (edge
     * pixels repeat): {@code lines} lines of {@code length} pixels, {@code step} apart within a line
     * and {@code lineStep} apart from one line to the next.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        // The window holds count pixels, 3 for radius 1, and the averages are truncated by integer
        // division.
        int count = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            // The first window is centred on index 0, and indexes below 0 are clamped to the first
            // pixel.
            for (int k = -radius; k <= radius; k++) {
                add(sum, in[base + Math.min(Math.max(k, 0), length - 1) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (sum[0] / count) << 24 | (sum[1] / count) << 16 | (sum[2] / count) << 8 | sum[3] / count;
                // Slides the window by adding the pixel that enters at i + radius + 1 and dropping
                // the one at i - radius, both clamped. For one channel of 10, 20, 30 with radius
                // 1, the sums run 40, 60, 80, giving 13, 20, 26.
                add(sum, in[base + Math.min(i + radius + 1, length - 1) * step], 1);
                add(sum, in[base + Math.max(i - radius, 0) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        // Alpha uses an unsigned shift so it stays within 0 to 255; sign is +1 to add a pixel to
        // the window and -1 to remove it.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PictureBlurActivity activity) {
            super(activity);
        }
    }

    /**
     * Blurs the selected picture off the main thread, shows and saves it.
     */
    public static final class BlurTask implements Runnable {
        public final PictureBlurActivity activity;

        public BlurTask(PictureBlurActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Bitmap source = activity.bitmap;
            // The radius grows with the larger side: 4000 by 3000 gives 40, and any picture under
            // 300 pixels on both sides gets the minimum of 2.
            Bitmap result = blur(source, Math.max(2, Math.max(source.getWidth(), source.getHeight()) / 100));
            // The view is only touched on the UI thread, while saving continues on this thread.
            activity.runOnUiThread(() -> activity.image.setImageBitmap(result));
            new ImageSaveHelper(activity).save(result, "/工具箱/图片模糊/");
        }
    }
}
