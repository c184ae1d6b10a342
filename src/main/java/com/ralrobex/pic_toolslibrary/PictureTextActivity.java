/*
 * Picks one picture and writes a text on it. Text colour and position come from two radio groups
 * that update `textColor` and `textPosition`; any other checked id falls back to red and middle,
 * which are also the starting values. Pick and save go to `ClickDispatcher2` code 7 and
 * `MultiClickListener` code 11. `SaveThread` draws on a mutable copy of the picture, shows it and
 * saves it to a file that `createSaveFile` can supply.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.ImagePicker;

import java.io.File;

import app.click.ClickDispatcher2;
import app.click.ImageSaveHelper;
import app.click.MultiClickListener;
import binding.ActivityPictureTextBinding;
import binding.ActivityPictureTextBindingImpl;

/**
 * Writes a text on a picked picture and saves it: the text's colour, its place (top, middle,
 * bottom) and its size in the picture's pixels are chosen on the screen.
 */
public class PictureTextActivity extends AppCompatActivity {

    /**
     * Position codes that the radio group stores in `textPosition` and that `SaveThread.run`
     * tests.
     */
    public static final int TOP = 0;
    public static final int MIDDLE = 1;
    public static final int BOTTOM = 2;

    public ActivityPictureTextBinding binding;
    public Uri imageUri;
    public Bitmap bitmap;
    public int textColor = Color.RED;
    public int textPosition = MIDDLE;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_text);
        // The binding wraps the view under text_root of the layout just set, so it must follow
        // `setContentView`.
        binding = new ActivityPictureTextBindingImpl(null, findViewById(R.id.text_root));
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_text);
        ((TextView) findViewById(R.id.apply_button)).setText(R.string.保存图片);
        image = findViewById(R.id.image);
        findViewById(R.id.backIv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pick_button).setOnClickListener(new ClickDispatcher2(this, 7));
        findViewById(R.id.apply_button).setOnClickListener(new MultiClickListener(this, 11));
        ((RadioGroup) findViewById(R.id.text_colors)).setOnCheckedChangeListener((group, id) ->
                textColor = id == R.id.color_black ? Color.BLACK : id == R.id.color_white ? Color.WHITE : Color.RED);
        ((RadioGroup) findViewById(R.id.text_positions)).setOnCheckedChangeListener((group, id) ->
                textPosition = id == R.id.position_top ? TOP : id == R.id.position_bottom ? BOTTOM : MIDDLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        // A cancelled pick or a failed decode keeps the previous picture and URI.
        if (picked != null) {
            imageUri = uri;
            bitmap = picked;
            image.setImageBitmap(picked);
        }
    }

    /**
     * Each call gives a new file in the 文字图片 folder under 工具箱.
     */
    public File createSaveFile() {
        return ImageSaveHelper.newFile("/工具箱/文字图片/");
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PictureTextActivity activity) {
            super(activity);
        }
    }

    /**
     * Draws {@code text} centred across {@code source}, at the top, middle or bottom, in the colour
     * and size (pixels) given, writes the result to {@code file} and shows it.
     */
    public class SaveThread extends Thread {
        public final int color;
        public final Bitmap source;
        public final File file;
        public final int position;
        public final String text;
        public final int size;

        public SaveThread(int color, Bitmap source, File file, int position, String text, int size) {
            this.color = color;
            this.source = source;
            this.file = file;
            this.position = position;
            this.text = text;
            this.size = size;
        }

        @Override
        public void run() {
            // A Canvas draws only on a mutable bitmap, so the text goes on an ARGB_8888 copy and
            // `source` stays untouched.
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setTextSize(size);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The text is centred horizontally; if it is wider than the picture, x is negative and
            // both ends are cut off equally.
            float x = (result.getWidth() - paint.measureText(text)) / 2;
            // y is the baseline, and ascent is negative. TOP puts the ascent line on the top edge,
            // BOTTOM puts the descent line on the bottom edge, and MIDDLE centres the
            // ascent-to-descent box. Example: height 1000, ascent -80 and descent 20 give a
            // baseline of (1000 + 80 - 20) / 2 = 530, so the text spans 450..550 around the centre
            // at 500.
            float y = position == TOP ? -metrics.ascent
                    : position == BOTTOM ? result.getHeight() - metrics.descent
                    : (result.getHeight() - metrics.ascent - metrics.descent) / 2;
            new Canvas(result).drawText(text, x, y, paint);
            runOnUiThread(() -> image.setImageBitmap(result));
            // Shown on the UI thread first, then saved from this worker thread.
            new ImageSaveHelper(PictureTextActivity.this).save(result, file);
        }
    }
}
