/*
 * Shows a picture in a preview and saves whatever bitmap the preview shows as a PNG under the 水印
 * folder. `onCreate` builds `WaterMarkBinding` from the inflated views and wires the toolbar,
 * colour card, spacing toggles and pick button to handlers that share this activity's public
 * fields (`bitmap`, `markColor`, `markText`, `watermarkText`). Until a pick arrives, a blank 720 x
 * 720 white picture fills the preview. `onActivityResult` accepts only `CONTENT_SELECTED_IMAGE`,
 * and `savePicture` writes the file on a worker thread and hands the path to `MediaScanListener`.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jiashixing.wfyidong.R;
import com.watermark.androidwm.bean.WatermarkText;

import java.io.IOException;
import java.io.InputStream;

import app.click.ClickDispatcher;
import app.click.MediaScanListener;
import app.click.WaterMarkClickListener;
import app.click.WaterMarkToggleListener;
import app.util.ProgressHelper;
import databinding.WaterMarkBinding;

/**
 * Lays a text watermark over a picked picture (a blank white one until a picture is picked) and
 * saves the marked picture.
 */
public class WaterMarkActivity extends AppCompatActivity {

    /**
     * Request code that `onActivityResult` accepts; a picture started with any other code is
     * ignored.
     */
    public static final int CONTENT_SELECTED_IMAGE = 1;

    public WaterMarkBinding binding;
    /**
     * An ACTION_GET_CONTENT request limited to image types.
     */
    public Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    public Bitmap bitmap;
    public int markColor = Color.BLACK;
    public String markText;
    public WatermarkText watermarkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_water_mark, null);
        setContentView(root);
        binding = new WaterMarkBinding(root, root.findViewById(R.id.water_mark_input),
                root.findViewById(R.id.water_mark_input_layout), root.findViewById(R.id.water_mark_preview),
                root.findViewById(R.id.water_mark_spacing), root.findViewById(R.id.water_mark_size),
                root.findViewById(R.id.water_mark_rotation), root.findViewById(R.id.water_mark_alpha),
                root.findViewById(R.id.water_mark_color));
        Toolbar toolbar = root.findViewById(R.id.water_mark_toolbar);
        // Navigation and colour card both use `WaterMarkClickListener`, told apart by codes 0 and
        // 1.
        toolbar.setNavigationOnClickListener(new WaterMarkClickListener(this, 0));
        toolbar.inflateMenu(R.menu.menu_picture_water);
        // The menu's only action here is saving, for any item.
        toolbar.setOnMenuItemClickListener(item -> {
            savePicture();
            return true;
        });
        binding.colorCard.setOnClickListener(new WaterMarkClickListener(this, 1));
        root.findViewById(R.id.water_mark_pick).setOnClickListener(new ClickDispatcher(this, 9));
        ((MaterialButtonToggleGroup) binding.spacingToggleGroup).addOnButtonCheckedListener(new WaterMarkToggleListener(this));
        // A blank white picture, so the preview and saving have a bitmap even before anything is
        // picked.
        bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ((ImageView) binding.previewImage).setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A wrong request code, a cancelled pick or a result without a URI all leave the current
        // picture.
        if (requestCode != CONTENT_SELECTED_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream; an unreadable stream or a null decode keeps the
        // previous picture.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked != null) {
                bitmap = picked;
                ((ImageView) binding.previewImage).setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            // the picture stays as it was
        }
    }

    /** Saves the picture the preview shows as a PNG; the scan's listener tells where. */
    public void savePicture() {
        // Saves the preview's current bitmap, not the `bitmap` field, so what is saved is what is
        // shown; the cast requires the preview to hold a `BitmapDrawable`. It is read on the UI
        // thread before the worker starts.
        Bitmap marked = ((BitmapDrawable) ((ImageView) binding.previewImage).getDrawable()).getBitmap();
        ProgressHelper.show(this);
        new Thread(() -> {
            // The millisecond timestamp gives each save a separate file name.
            String path = ProgressHelper.saveBitmap(marked, "/工具箱/水印/", "WaterMark-" + System.currentTimeMillis() + ".png");
            // On a failed write only the progress is dismissed; no scan runs and no path is
            // reported.
            if (path == null) {
                ProgressHelper.dismiss();
                return;
            }
            // Registers the file as image/png; the listener receives the path and code 2 when the
            // scan completes.
            MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/png"},
                    new MediaScanListener(this, path, 2));
        }).start();
    }
}
