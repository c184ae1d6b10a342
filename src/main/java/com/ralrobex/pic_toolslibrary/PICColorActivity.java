/*
 * Shows a picked picture under a touchable SelectView and maps each touch onto the picture's
 * pixels. It reads that pixel and shows it as a swatch, a hex code, and RGB values. pickColor
 * serves both touches and a newly loaded picture, and it does nothing until picture holds a
 * decoded bitmap.
 */
package com.ralrobex.pic_toolslibrary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.SelectView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.click.FinishClickListener;
import app.click.PicColorPresenter;

/**
 * Colour from a picture: the crosshair follows the touch and the colour under it is shown.
 */
public class PICColorActivity extends AppCompatActivity {

    public static final int PICK_IMAGE = 1;

    public PicColorPresenter presenter;
    public SelectView selectView;
    public Bitmap picture;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_color);
        presenter = new PicColorPresenter(this);
        findViewById(R.id.pic_color_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.pic_color_pick).setOnClickListener(
                v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        selectView = findViewById(R.id.pic_color_image);
        // Every touch event, including moves, picks the colour again; returning true keeps the
        // events coming to this listener.
        selectView.setOnTouchListener((v, event) -> {
            pickColor(event.getX(), event.getY());
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream yields null for data it cannot decode, which, like a read failure,
            // leaves picture null and makes pickColor return early.
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            picture = null;
        }
        ((ImageView) findViewById(R.id.pic_color_picture)).setImageBitmap(picture);
        // A new picture starts with the crosshair at the view's centre.
        pickColor(selectView.getWidth() / 2f, selectView.getHeight() / 2f);
    }

    /** Moves the crosshair to (x, y) of the view and shows the picture's colour there. */
    public void pickColor(float x, float y) {
        if (picture == null) {
            return;
        }
        // View coordinates are scaled to picture coordinates and clamped inside the picture. With
        // a 500-pixel-wide view and a 1000-pixel-wide picture, x = 250 reads column 500, and a
        // touch past the edge reads the last column.
        int px = Math.max(0, Math.min(picture.getWidth() - 1, (int) (x * picture.getWidth() / selectView.getWidth())));
        int py = Math.max(0, Math.min(picture.getHeight() - 1, (int) (y * picture.getHeight() / selectView.getHeight())));
        int color = picture.getPixel(px, py);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        selectView.posX = x;
        selectView.posY = y;
        // the crosshair takes the opposite colour so that it shows on the picked one
        selectView.setColor(255 - red, 255 - green, 255 - blue);
        selectView.invalidate();
        // The swatch gets the full colour. In the text, the mask drops the alpha byte and %06X
        // keeps leading zeros, so 0xFF3366CC shows as #3366CC  RGB(51, 102, 204), and its
        // crosshair is drawn in (204, 153, 51).
        findViewById(R.id.pic_color_swatch).setBackgroundColor(color);
        ((TextView) findViewById(R.id.pic_color_value)).setText(
                String.format(Locale.US, "#%06X  RGB(%d, %d, %d)", color & 0xFFFFFF, red, green, blue));
    }
}
