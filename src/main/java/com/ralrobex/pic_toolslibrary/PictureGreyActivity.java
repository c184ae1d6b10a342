/*
 * Lets the user pick a picture. On apply, GreyTask turns the bitmap in selectedBitmap grey, shows
 * it on the UI thread, and saves it. It then asks the media scanner to index the saved file.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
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
import app.click.MediaScanListener;
import app.click.MultiClickListener;
import app.util.ProgressHelper;

/**
 * Turns a picked picture grey and saves it.
 */
public class PictureGreyActivity extends AppCompatActivity {

    public Bitmap selectedBitmap;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_effect);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_grey);
        ((TextView) findViewById(R.id.apply_button)).setText(R.string.effect_grey);
        image = findViewById(R.id.image);
        // Shared click classes, told apart by the number passed with the activity.
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher(this, 4));
        findViewById(R.id.pick_button).setOnClickListener(new ClickDispatcher2(this, 3));
        findViewById(R.id.apply_button).setOnClickListener(new MultiClickListener(this, 6));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        // Only a decoded picture replaces the selection; a cancelled or unreadable pick keeps the
        // previous one.
        if (picked != null) {
            selectedBitmap = picked;
            image.setImageBitmap(picked);
        }
    }

    /** The picture in shades of grey: each pixel's luminance (0.299 R + 0.587 G + 0.114 B) in R, G and B. */
    public static Bitmap grey(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        // Reads all pixels at once into one array in row order.
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // The weights are in thousandths and add up to 1000, so the result stays within 0 to
            // 255: (200, 100, 50) gives (59800 + 58700 + 5700) / 1000 = 124.
            int luminance = (299 * (color >> 16 & 0xff) + 587 * (color >> 8 & 0xff) + 114 * (color & 0xff)) / 1000;
            // Alpha is kept as it was, and multiplying by 0x010101 copies the luminance into the
            // red, green and blue bytes.
            pixels[i] = color & 0xff000000 | luminance * 0x010101;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PictureGreyActivity activity) {
            super(activity);
        }
    }

    /**
     * Makes the grey picture off the main thread, shows and saves it.
     */
    public static final class GreyTask implements Runnable {
        public final PictureGreyActivity activity;

        public GreyTask(PictureGreyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Bitmap result = grey(activity.selectedBitmap);
            // The view is updated on the UI thread while the save continues here.
            activity.runOnUiThread(() -> activity.image.setImageBitmap(result));
            String path = ProgressHelper.saveBitmap(result, "/工具箱/黑白图片/", ImageSaveHelper.fileName());
            // Scanning the saved path adds the new file to the media store, and MediaScanListener
            // receives the scan's completion.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanListener(activity, path, 1));
        }
    }
}
