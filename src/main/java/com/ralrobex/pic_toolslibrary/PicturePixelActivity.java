/*
 * Picks one picture and keeps its URI, decoded bitmap and URI path in public fields for the click
 * handlers. Back, pick and apply go to `ClickDispatcher2` code 5, `MultiClickListener` code 9 and
 * `ClickDispatcher` code 7. `PixelTask` runs on its own thread: it averages each square block of
 * pixels, shows the result on the UI thread and saves it to a file that `createOutputFile` can
 * supply.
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

import java.io.File;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ImageSaveHelper;
import app.click.MultiClickListener;
import binding.ActivityPicturePixelBinding;
import binding.ActivityPicturePixelBindingImpl;

/**
 * Pixelates a picked picture and saves it.
 */
public class PicturePixelActivity extends AppCompatActivity {

    public ActivityPicturePixelBinding binding;
    public Uri selectedImage;
    public Bitmap sourceBitmap;
    public String sourcePath;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pixel);
        // The binding wraps the view under pixel_root of the layout set on the line above, so it
        // must come after `setContentView`.
        binding = new ActivityPicturePixelBindingImpl(null, findViewById(R.id.pixel_root));
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_pixel);
        ((TextView) findViewById(R.id.apply_button)).setText(R.string.effect_pixel);
        image = findViewById(R.id.image);
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 5));
        findViewById(R.id.pick_button).setOnClickListener(new MultiClickListener(this, 9));
        findViewById(R.id.apply_button).setOnClickListener(new ClickDispatcher(this, 7));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        if (picked != null) {
            selectedImage = uri;
            sourceBitmap = picked;
            // The path part of the content URI, stored as the picture's source path.
            sourcePath = uri.getPath();
            image.setImageBitmap(picked);
        }
    }

    /**
     * Each call gives a new file in the 像素图片 folder under 工具箱.
     */
    public File createOutputFile() {
        return ImageSaveHelper.newFile("/工具箱/像素图片/");
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PicturePixelActivity activity) {
            super(activity);
        }
    }

    /**
     * Pixelates {@code source} (picked at {@code sourcePath}) with blocks of {@code blockSize}
     * pixels, each filled with its average colour, into {@code output}, and shows the result.
     */
    public class PixelTask extends Thread {
        public final Bitmap source;
        public final String sourcePath;
        public final File output;
        public final int blockSize;

        public PixelTask(Bitmap source, String sourcePath, File output, int blockSize) {
            this.source = source;
            this.sourcePath = sourcePath;
            this.output = output;
            this.blockSize = blockSize;
        }

        @Override
        public void run() {
            int width = source.getWidth();
            int height = source.getHeight();
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            // Blocks start every blockSize pixels, and the last row and column of blocks are
            // clipped to the picture. Example: width 10 with blockSize 4 gives blocks starting at
            // 0, 4 and 8, and the last one spans x 8..9 only.
            for (int top = 0; top < height; top += blockSize) {
                for (int left = 0; left < width; left += blockSize) {
                    int bottom = Math.min(top + blockSize, height);
                    int right = Math.min(left + blockSize, width);
                    // Long sums cannot overflow even for large blocks; the slots hold alpha, red,
                    // green and blue.
                    long[] sum = new long[4];
                    for (int y = top; y < bottom; y++) {
                        for (int x = left; x < right; x++) {
                            int color = pixels[y * width + x];
                            // The unsigned shift keeps alpha as 0..255; a signed shift would give
                            // a negative value for opaque pixels.
                            sum[0] += color >>> 24;
                            sum[1] += color >> 16 & 0xff;
                            sum[2] += color >> 8 & 0xff;
                            sum[3] += color & 0xff;
                        }
                    }
                    // The true pixel count of a clipped block, so edge blocks are averaged over
                    // their own pixels only.
                    int count = (bottom - top) * (right - left);
                    // Integer division rounds each channel's average down before the channels are
                    // packed back into ARGB.
                    int average = (int) (sum[0] / count << 24 | sum[1] / count << 16 | sum[2] / count << 8 | sum[3] / count);
                    for (int y = top; y < bottom; y++) {
                        for (int x = left; x < right; x++) {
                            pixels[y * width + x] = average;
                        }
                    }
                }
            }
            Bitmap result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            // The view may only be touched on the UI thread, while saving continues on this worker
            // thread.
            runOnUiThread(() -> image.setImageBitmap(result));
            new ImageSaveHelper(PicturePixelActivity.this).save(result, output);
        }
    }
}
