/*
 * Picks one picture and keeps its URI, its decoded bitmap and a `processed` flag in public fields
 * for the click handlers. The pick button goes to `MultiClickListener` with code 7 and the apply
 * button to `ClickDispatcher` with code 6. A successful pick replaces the picture, clears
 * `processed` and shows the picture unchanged.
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
import app.click.MultiClickListener;

/**
 * Draws a picked picture in low-poly style and saves it; a picture is drawn once, until another
 * is picked.
 */
public class PictureLowPolyActivity extends AppCompatActivity {

    public Uri selectedImage;
    public Bitmap bitmap;
    /**
     * Cleared on every successful pick, so the next apply works on the new picture instead of
     * treating it as already drawn.
     */
    public boolean processed;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_lowpoly);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_lowpoly);
        ((TextView) findViewById(R.id.apply_button)).setText(R.string.effect_lowpoly);
        image = findViewById(R.id.image);
        findViewById(R.id.backIv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pick_button).setOnClickListener(new MultiClickListener(this, 7));
        findViewById(R.id.apply_button).setOnClickListener(new ClickDispatcher(this, 6));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        // A cancelled pick or a failed decode leaves the previous picture, URI and flag as they
        // were.
        if (picked != null) {
            selectedImage = uri;
            bitmap = picked;
            processed = false;
            image.setImageBitmap(picked);
        }
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PictureLowPolyActivity activity) {
            super(activity);
        }
    }
}
