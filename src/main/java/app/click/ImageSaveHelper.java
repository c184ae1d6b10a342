package app.click;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Saves a finished picture of a picture-effect screen and has it media-scanned (issue 10 fills it in).
 */
public class ImageSaveHelper {

    public static int requestCode;

    public final Context context;

    public ImageSaveHelper(Context context) {
        this.context = context;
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
        }
    }
}
