/*
 * Lists the image files directly inside one folder, not in its subfolders. Extensions match
 * regardless of case, and the paths come back ordered by modification time.
 */
package files;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;

/**
 * File listings the camera tools and the album use.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The paths of the folder's .png/.jpg/.jpeg files, oldest first, so the newest is last. */
    public static Collection<String> listImages(String dir) {
        ArrayList<File> images = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        // listFiles gives null for a missing folder or one that is not a directory, and the result
        // is then an empty list.
        if (files != null) {
            for (File file : files) {
                // Locale.ROOT keeps the lower-casing the same in every locale, so PHOTO.JPG
                // matches .jpg.
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    images.add(file);
                }
            }
        }
        images.sort(Comparator.comparingLong(File::lastModified));
        ArrayList<String> paths = new ArrayList<>();
        for (File image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }
}
