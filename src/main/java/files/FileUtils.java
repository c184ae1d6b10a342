package files;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;

/**
 * File helpers for the camera screens.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The paths of the pictures in {@code dir}, oldest first (so the newest is last); empty when there are none. */
    public static Collection<String> listImages(String dir) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
