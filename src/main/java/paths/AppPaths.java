package paths;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app keeps pictures in.
 */
public final class AppPaths {

    private AppPaths() {
    }

    /** Where the camera saves its photos: DCIM/Camera on the shared storage. */
    public static String getExternalAppPicturesPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera";
    }
}
