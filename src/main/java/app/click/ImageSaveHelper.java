/*
 * Writes a bitmap to a PNG, either through ProgressHelper or directly into a given File, then asks
 * the media scanner to index it. The scanner's callback closes the progress dialog and shows an
 * Alerter banner with the path. Every branch ends in ProgressHelper.dismiss, so a caller that
 * showed the progress dialog sees it closed on success and on failure alike. The context must be
 * an Activity, because saved casts it.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.jiashixing.wfyidong.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ProgressHelper;
import com.tapadoo.alerter.Alerter;

/**
 * Saves a finished picture of a picture-effect screen as a PNG under external storage, has it
 * media-scanned, and then closes the progress dialog and tells where it went.
 */
public class ImageSaveHelper {

    public static int requestCode;

    public final Context context;

    public ImageSaveHelper(Context context) {
        this.context = context;
    }

    /** "Image-yyyy-MM-dd-HH-mm-ss-SSS.png", from the current date and time. */
    public static String fileName() {
        // Milliseconds are included so saves within one second still get distinct names.
        // SimpleDateFormat here uses the default locale and time zone.
        return "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png";
    }

    /** A new file named by {@link #fileName()} in {@code relDir} under external storage. */
    public static File newFile(String relDir) {
        File dir = new File(Environment.getExternalStorageDirectory(), relDir);
        // Creates any missing parent directories; nothing is written yet, since the caller writes
        // the returned file.
        dir.mkdirs();
        return new File(dir, fileName());
    }

    /** Writes the picture into {@code relDir}; when no file results only the dialog closes. */
    public void save(Bitmap bitmap, String relDir) {
        // ProgressHelper returns the written path or null. Only a real path is scanned, and the
        // scan callback closes the dialog later.
        String path = ProgressHelper.saveBitmap(bitmap, relDir, fileName());
        if (path != null) {
            scan(path);
        } else {
            ProgressHelper.dismiss();
        }
    }

    /** Writes the picture into the given file; when it cannot be written only the dialog closes. */
    public void save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the scan is skipped and no banner appears.
            ProgressHelper.dismiss();
            return;
        }
        scan(file.getAbsolutePath());
    }

    public void scan(String path) {
        // The scan runs asynchronously. ScanListener keeps the path that was requested and reports
        // that one.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanListener(this, path));
    }

    /** Closes the progress dialog and shows the saved notice with the path. */
    public void saved(String path) {
        ProgressHelper.dismiss();
        // The cast succeeds only when the helper was built with an Activity.
        Activity activity = (Activity) context;
        Alerter notice = Alerter.create(activity);
        notice.setTitle(R.string.保存成功);
        notice.setText(activity.getString(R.string.已保存到) + path);
        notice.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
        notice.show();
    }

    /** The media scan of a saved picture has finished. */
    public static class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        public final ImageSaveHelper helper;
        public final String path;

        public ScanListener(ImageSaveHelper helper, String path) {
            this.helper = helper;
            this.path = path;
        }

        @Override
        public void onScanCompleted(String scannedPath, Uri uri) {
            // scannedPath and uri are not used; the banner shows the path this helper saved.
            helper.saved(path);
        }
    }
}
