/*
 * Lets the user pick a picture, copies it into the app cache, and previews it with its byte size;
 * CompressHelper writes a scaled, re-encoded copy. The permission callback starts the picker with
 * PICK_IMAGE, which is the same code onActivityResult checks, so the two must stay in step. Later
 * compression reads the cache copy in sourceFile, while the decoded preview lives in
 * selectedBitmap.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.MediaScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.MultiClickListener;
import binding.ActivityPictureCompressBinding;
import permission.PermissionHelper;

/**
 * Compresses a picked picture at a chosen quality into {@code files/toolsbox/compress/}.
 */
public class PCCompressActivity extends AppCompatActivity {

    /**
     * Request code shared by the picker launch in PCCompressCallback and the check in
     * onActivityResult.
     */
    public static final int PICK_IMAGE = 1;

    public ActivityPictureCompressBinding ui;
    public Bitmap selectedBitmap;
    public File sourceFile;
    public File compressedFile;
    public MediaScanner mediaScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = DataBindingUtil.setContentView(this, R.layout.activity_picture_compress);
        // The three listeners are shared classes, told apart by the number passed with the
        // activity.
        ui.backView.setOnClickListener(new MultiClickListener(this, 2));
        ui.pickButton.setOnClickListener(new ClickDispatcher(this, 1));
        ui.compressButton.setOnClickListener(new ClickDispatcher2(this, 1));
    }

    /** Copies the picked picture into the cache ({@link #sourceFile}) and shows it with its size. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick, or a result without a URI leave the screen as it was.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The cache copy keeps the picked file's display name, so picking a file of the same name
        // again overwrites the earlier copy.
        File file = new File(getCacheDir(), displayName(uri));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.please_select_pic, Toast.LENGTH_SHORT).show();
            return;
        }
        // These fields change only after a complete copy; a failed copy returns above and keeps
        // the earlier selection.
        sourceFile = file;
        // BitmapFactory returns null when the copy cannot be decoded, and the preview is then
        // cleared.
        selectedBitmap = BitmapFactory.decodeFile(file.getPath());
        ui.previewImage.setImageBitmap(selectedBitmap);
        ui.sizeText.setText(String.format("Size : %s", formatSize(file.length())));
    }

    private String displayName(Uri uri) {
        String name = uri.getLastPathSegment();
        // Content URIs are asked for their DISPLAY_NAME column; other schemes, a null cursor, or
        // an empty result keep the last path segment.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
        }
        return name;
    }

    public String formatSize(long bytes) {
        // The units step at 1024: 512 gives 512 B, 1536 gives 1.50 KB, and 3145728 gives 3.00 MB;
        // Locale.US keeps the decimal separator a dot.
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024f * 1024f));
    }

    /**
     * The storage-permission answer: granted opens the picture picker.
     */
    public static final class PCCompressCallback implements PermissionHelper.Request.Callback {
        public final PCCompressActivity activity;

        public PCCompressCallback(PCCompressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void relaunchPending() {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }

        @Override
        public void showPermissionDenied() {
            Toast.makeText(activity, R.string.please_examine_premiss, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes a picture at the size, quality and format set in its fields to {@code destination/name}.
     */
    public static final class CompressHelper {
        public float width;
        public float height;
        public int quality;
        public Bitmap.CompressFormat format;
        public String name;
        public String destination;

        public File compress(File source) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
            if (bitmap == null) {
                throw new IOException("not a picture: " + source);
            }
            // Sizes are rounded to whole pixels, so 1079.6 becomes 1080, which means width and
            // height must be set to positive values before calling; the true flag filters while
            // scaling.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
            File dir = new File(destination);
            // The destination folder is created together with any missing parents; an existing
            // file of the same name is overwritten.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, name);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // Quality runs from 0 to 100 and is ignored by lossless formats such as PNG.
                scaled.compress(format, quality, stream);
            }
            return out;
        }

        /**
         * Holds the settings of one compression in {@code params}.
         */
        public static final class Builder {
            public final Context context;
            public final CompressHelper params = new CompressHelper();

            public Builder(Context context) {
                this.context = context;
            }
        }
    }
}
