/*
 * Picks one picture, shows it as a preview and hands it to `PictureSplitter`, which reports a
 * failed split through `SplitCallback`. The pick button first asks `PermissionHelper` for storage
 * permission with a `PermissionCallback`, and the back button goes to `MultiClickListener` with
 * code 8. `save` reads `splitBitmaps`, whose null value means there are no tiles yet, writes each
 * tile under `SAVE_DIR` on a background thread, registers the files with the media scanner and
 * reports the folder through `ImageSaveHelper`. `notice` is the one error banner used both when
 * saving without tiles and when a split fails.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import app.click.ImageSaveHelper;
import app.click.MultiClickListener;
import app.util.ProgressHelper;
import e4.PictureSplitter;
import com.tapadoo.alerter.Alerter;
import permission.PermissionHelper;

/**
 * Splits a picked picture into a 3 x 3 grid (app.camera.DispatchCallback shows the tiles) and
 * saves the nine tiles.
 */
public class PictureNineActivity extends AppCompatActivity {

    /**
     * A folder path under external storage, used both for writing the tiles and for the folder
     * reported after saving.
     */
    public static final String SAVE_DIR = "/工具箱/九宫格/";

    public PictureSplitter splitHelper = new PictureSplitter();
    public final List<ImageView> previewImageViews = new ArrayList<>();
    public final List<ImageView> gridImageViews = new ArrayList<>();
    public List<Bitmap> splitBitmaps;
    public View hintImage;
    public View hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_nine);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_nine);
        previewImageViews.add(findViewById(R.id.image));
        // The order of the views in `gridImageViews` follows this array, tile_0 first.
        int[] grid = {R.id.tile_0, R.id.tile_1, R.id.tile_2, R.id.tile_3, R.id.tile_4, R.id.tile_5, R.id.tile_6,
                R.id.tile_7, R.id.tile_8};
        for (int id : grid) {
            gridImageViews.add(findViewById(id));
        }
        hintImage = findViewById(R.id.hint_image);
        hintText = findViewById(R.id.hint_text);
        findViewById(R.id.backIv).setOnClickListener(new MultiClickListener(this, 8));
        findViewById(R.id.pick_button).setOnClickListener(v -> PermissionHelper.INSTANCE.request(this, new PermissionCallback(this)));
        findViewById(R.id.apply_button).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        if (picked != null) {
            previewImageViews.get(0).setImageBitmap(picked);
            previewImageViews.get(0).setVisibility(View.VISIBLE);
            // The picture and listener are set before `split()`, and a new `SplitCallback` is
            // attached on every pick.
            splitHelper.picture = picked;
            splitHelper.listener = new SplitCallback(this);
            splitHelper.split();
        }
    }

    /** Saves the nine tiles as Image-yyyy-MM-dd-HH-mm-ss-SSS-1.png to -9.png; without tiles a notice asks for a picture. */
    public void save() {
        // A local copy, so the background thread saves the same list even if the field is replaced
        // while it runs.
        List<Bitmap> tiles = splitBitmaps;
        if (tiles == null) {
            notice(R.string.请先选择图片);
            return;
        }
        ProgressHelper.show(this);
        ImageSaveHelper helper = new ImageSaveHelper(this);
        new Thread(() -> {
            // The file name's ".png" becomes "-", so a name Image-<stamp>.png turns into
            // Image-<stamp>- and the tiles are saved as Image-<stamp>-1.png up to -9.png.
            String name = ImageSaveHelper.fileName().replace(".png", "-");
            String[] paths = new String[tiles.size()];
            for (int i = 0; i < paths.length; i++) {
                paths[i] = ProgressHelper.saveBitmap(tiles.get(i), SAVE_DIR, name + (i + 1) + ".png");
                // Stops at the first tile that fails to save: the progress is dismissed, tiles
                // already written stay on disk, and nothing is scanned or reported.
                if (paths[i] == null) {
                    ProgressHelper.dismiss();
                    return;
                }
            }
            // Only reached when every tile saved; the scan lets the gallery see the new files,
            // with no MIME types and no completion callback.
            MediaScannerConnection.scanFile(this, paths, null, null);
            helper.saved(Environment.getExternalStorageDirectory() + SAVE_DIR);
        }).start();
    }

    /**
     * Shows an error banner with the title 温馨提示 and the given text string.
     */
    public void notice(int text) {
        Alerter notice = Alerter.create(this);
        notice.setTitle(R.string.温馨提示);
        notice.setText(text);
        notice.setBackgroundColorInt(getResources().getColor(R.color.error));
        notice.show();
    }

    /**
     * The storage-permission answer (picking a picture).
     */
    public static final class PermissionCallback extends ImagePicker.PickCallback {
        public PermissionCallback(PictureNineActivity activity) {
            super(activity);
        }
    }

    /**
     * Told when the split fails ({@code onSplitFailed}): the picture is too small to cut in three.
     */
    public static final class SplitCallback implements PictureSplitter.Listener {
        public final PictureNineActivity activity;

        public SplitCallback(PictureNineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSplitFailed() {
            // The same banner as for saving without tiles, with the split-failed text.
            activity.notice(R.string.effect_split_failed);
        }
    }
}
