/*
 * Builds a solid-colour picture and saves it. Two seek bars give the width and height in pixels,
 * and a bitmap of that size is filled with fillColor and shown in an ImageView. Each seek change
 * replaces the bitmap with a new one of the new size, and the fill card repaints the current one
 * in place. The save menu item shows a progress dialog and runs savePicture on a new thread.
 * savePicture writes a PNG through ProgressHelper and starts a media scan whose listener finishes
 * the job.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;

import app.click.MediaScanListener;
import app.click.MultiClickListener;

import com.google.android.material.card.MaterialCardView;
import com.jiashixing.wfyidong.R;

import app.util.ProgressHelper;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorPictureActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Current picture; it is replaced on every size change and is read by the save thread at the
     * moment that thread runs.
     */
    public Bitmap bitmap = null;
    public Toolbar toolbar;
    /**
     * Starts black and is read at each fill, so a change shows only at the next fill-card tap or
     * size change.
     */
    public int fillColor = Color.BLACK;
    public MaterialCardView fillCard;
    public MaterialCardView colorCard;
    public DiscreteSeekBar widthSeekBar;
    public DiscreteSeekBar heightSeekBar;
    public ImageView previewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        ViewGroup views = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        fillCard = findViewById(R.id.ys);
        colorCard = findViewById(R.id.ys1);
        colorCard.setOnClickListener(new MultiClickListener(this, 1));
        previewImage = findViewById(R.id.img);
        widthSeekBar = findViewById(R.id.seekbar1);
        heightSeekBar = findViewById(R.id.seekbar2);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        toolbar.setTitle(getString(R.string.纯色图制作));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Sizes come straight from the bars' progress; if either is 0, createBitmap throws
        // IllegalArgumentException, so both bars need a minimum above 0.
        bitmap = Bitmap.createBitmap(widthSeekBar.getProgress(), heightSeekBar.getProgress(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(fillColor);
        previewImage.setImageBitmap(bitmap);
        // The bitmap is repainted in place and set again on the ImageView so the view picks up the
        // new pixels.
        fillCard.setOnClickListener(view -> {
            bitmap.eraseColor(fillColor);
            previewImage.setImageBitmap(bitmap);
        });
        widthSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int[] arr = {12, 34, 3};
                for (int i = 0; i < arr.length - 1; i++) {
                    for (int j = arr.length - 1; j > i; j--) {
                        if (arr[j] < arr[j - 1]) {
                            int temp = arr[j];
                            arr[j] = arr[j - 1];
                            arr[j - 1] = temp;
                        }
                    }
                }
                // Both sizes are re-read from the bars instead of using value; for example, width
                // 300 and height 200 give a 300x200 ARGB_8888 bitmap of 240,000 bytes at 4 bytes
                // per pixel.
                bitmap = Bitmap.createBitmap(widthSeekBar.getProgress(), heightSeekBar.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(fillColor);
                previewImage.setImageBitmap(bitmap);
            }
        });
        heightSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int[] arr = {2, 12, 34};
                for (int i = 0; i < arr.length; i++) {
                    int n = i;
                    for (int j = i + 1; j < arr.length; j++) {
                        if (arr[j] < arr[n]) {
                            n = j;
                        }
                    }
                    if (arr[i] > arr[n]) {
                        int temp = arr[i];
                        arr[i] = arr[n];
                        arr[n] = temp;
                    }
                }
                // Rebuilds the bitmap the same way as the width listener, so the height bar and
                // the width bar always leave a bitmap of the same size.
                bitmap = Bitmap.createBitmap(widthSeekBar.getProgress(), heightSeekBar.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(fillColor);
                previewImage.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by title text, so the menu's save title must equal R.string.保存图片; the
        // cast assumes the title is a plain String, and a styled title would throw
        // ClassCastException.
        String title = (String) item.getTitle();
        if (title.equals(getString(R.string.保存图片))) {
            // The progress dialog is shown before the worker starts; the media scan's listener
            // dismisses it once the saved picture is scanned.
            ProgressHelper.show(this);
            try {
                // File writing runs off the UI thread; the worker reads the bitmap field when it
                // starts, not when the item was tapped.
                new Thread(this::savePicture).start();
            } catch (Exception e) {
                // failures while starting the worker are ignored
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the picture as a PNG and has it scanned; the scan's listener tells where it was saved.
     */
    public void savePicture() {
        // The file name comes from the current time in milliseconds, so saves at different
        // milliseconds get different names in the same folder.
        String path = ProgressHelper.saveBitmap(bitmap, "/工具箱/纯色图/", "Image-" + System.currentTimeMillis() + ".png");
        // With no path no scan starts, so the dialog has to be dismissed here instead of by the
        // scan listener.
        if (path == null) {
            ProgressHelper.dismiss();
            return;
        }
        // Scanning the PNG adds it to the media store; MediaScanListener gets the activity, the
        // path and code 0.
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/png"},
                new MediaScanListener(this, path, 0));
    }
}
