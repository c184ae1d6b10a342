/*
 * Builds the path of the Camera folder inside the shared DCIM directory; the path is only
 * computed, so the folder may not exist yet.
 */
package paths;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public final class AppPaths {

    private AppPaths() {
    }

    /** The folder the camera tools save their photos in (DCIM/Camera). */
    public static String getExternalAppPicturesPath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getPath();
    }
}
