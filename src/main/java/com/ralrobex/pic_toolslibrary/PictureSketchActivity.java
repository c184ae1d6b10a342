/*
 * Picks one picture and turns it into a pencil sketch on a worker thread with `SketchTask`. Back,
 * pick and apply go to `ClickDispatcher2` code 6, `MultiClickListener` code 10 and
 * `ClickDispatcher` code 8. `sketch` greys the picture with `PictureGreyActivity.grey`, blurs its
 * negative with `PictureBlurActivity.blur`, then colour-dodges the grey picture with that blur
 * pixel by pixel. `SketchTask` reads the activity's `bitmap` field, so a picture must have been
 * picked first.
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
 * Draws a picked picture as a pencil sketch and saves it.
 */
public class PictureSketchActivity extends AppCompatActivity {

    public Uri selectedImage;
    public Bitmap bitmap;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_sketch);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_sketch);
        ((TextView) findViewById(R.id.apply_button)).setText(R.string.effect_sketch);
        image = findViewById(R.id.image);
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 6));
        findViewById(R.id.pick_button).setOnClickListener(new MultiClickListener(this, 10));
        findViewById(R.id.apply_button).setOnClickListener(new ClickDispatcher(this, 8));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        // A cancelled pick or a failed decode keeps the previous picture.
        if (picked != null) {
            selectedImage = uri;
            bitmap = picked;
            image.setImageBitmap(picked);
        }
    }

    /**
     * The pencil sketch: the grey picture colour-dodged with its blurred negative, so flat areas
     * turn white and only edges keep their strokes.
     */
    public static Bitmap sketch(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] grey = new int[width * height];
        PictureGreyActivity.grey(source).getPixels(grey, 0, width, 0, 0, width, height);
        int[] negative = new int[grey.length];
        for (int i = 0; i < grey.length; i++) {
            // XOR with 0x00ffffff turns each colour channel v into 255 - v and leaves alpha as it
            // is.
            negative[i] = grey[i] ^ 0x00ffffff;
        }
        int[] blurred = new int[grey.length];
        // The blur radius grows with the longer side but is at least 2; a 1200-pixel side gives
        // 1200 / 60 = 20.
        PictureBlurActivity.blur(Bitmap.createBitmap(negative, width, height, Bitmap.Config.ARGB_8888),
                Math.max(2, Math.max(width, height) / 60)).getPixels(blurred, 0, width, 0, 0, width, height);
        for (int i = 0; i < grey.length; i++) {
            // The low (blue) byte is taken as the grey level of each pixel.
            int base = grey[i] & 0xff;
            int blend = blurred[i] & 0xff;
            // Colour dodge: base * 255 / (255 - blend), capped at 255. In a flat area base 200
            // with blend 55 gives 255 (white); at an edge, base 50 with blend 100 gives 50 * 255 /
            // 155 = 82 and keeps a stroke. Blend 255 is handled apart to avoid dividing by zero.
            int value = blend == 255 ? 255 : Math.min(255, base * 255 / (255 - blend));
            // The grey picture's alpha is kept and the dodged value is copied into all three
            // colour bytes.
            grey[i] = grey[i] & 0xff000000 | value * 0x010101;
        }
        return Bitmap.createBitmap(grey, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PictureSketchActivity activity) {
            super(activity);
        }
    }

    /**
     * Makes the sketch off the main thread, shows and saves it.
     */
    public static final class SketchTask implements Runnable {
        public final PictureSketchActivity activity;

        public SketchTask(PictureSketchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the calling thread; only the view update is posted to the UI thread, and the
            // result is saved to the 素描图片 folder.
            Bitmap result = sketch(activity.bitmap);
            activity.runOnUiThread(() -> activity.image.setImageBitmap(result));
            new ImageSaveHelper(activity).save(result, "/工具箱/素描图片/");
        }
    }
}
