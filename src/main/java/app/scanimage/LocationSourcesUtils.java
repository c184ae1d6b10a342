/*
 * Walks a directory tree depth-first and sorts its files into static image and video lists of
 * DirectoryInfoBean entries. Those lists, the latch and the start time are shared static state.
 * SourceFileResultTask waits on loadLatch, measures time from startTime, and hands both lists to a
 * ScanCallback. Each add locks its own list, so several scans can fill the lists from different
 * threads.
 */
package app.scanimage;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import text.StringSearch;
import text.StringSuffix;

/**
 * <b>文件名：</b>LocationSourcesUtils
 * <p>
 * 功　能：文件扫描器
 */
public final class LocationSourcesUtils
{
    /**
     * The scanner keeps no state of its own, so this single instance can be reused for every scan.
     */
    public static final Scanner scanner = new Scanner();

    /**
     * Null until something assigns it; while it is null, SourceFileResultTask reports the lists
     * without waiting.
     */
    public static CountDownLatch loadLatch;

    public static final ArrayList<DirectoryInfoBean> imageFiles = new ArrayList();
    public static final ArrayList<DirectoryInfoBean> videoFiles = new ArrayList();

    /**
     * Set when the class loads, so the logged elapsed time counts from then unless the field is
     * reassigned.
     */
    public static long startTime = System.currentTimeMillis();
    /**
     * Size in bytes (10 KB); smaller files are never treated as images.
     */
    private static final long MIN_SIZE = 10240L;
    public static final class Scanner
    {
        public final void scanDirectory(File path) {
            File[] files = path.listFiles();
            // listFiles returns null for unreadable paths and non-directories, and both cases end
            // this level of the walk quietly.
            if (files != null && files.length != 0) {
                for (File subFile : files) {
                    if (subFile.isDirectory()) {
                        // Recursion depth follows directory nesting, and the loop moves on to the
                        // next sibling once the subtree is done.
                        scanDirectory(subFile);
                        continue;
                    }

                    boolean isImage = false;
                    String fileName = subFile.getPath();

                    // 过滤系统自带表情文件
                    if (StringSearch.contains(fileName,"emoji",false,2) ||
                            StringSearch.contains(fileName, ".AndroidSystemImg", false,2) ||
                            StringSuffix.endsWith(fileName, ".oct", false,2)) {
                        // Excluded names skip the size and decode checks and fall through to the
                        // video suffix test.
                        isImage = false;
                    } else {
                        // 过滤小于10kb 的图片文件
                        File imgFile = new File(fileName);
                        // A 9,000-byte .jpg lands here as "not an image", then fails the video
                        // suffix test, so it is not recorded at all.
                        if (imgFile.isFile() && imgFile.length() < MIN_SIZE) {
                            isImage = false;
                        } else if (StringSuffix.endsWith(fileName, ".png", false,2) ||
                                StringSuffix.endsWith(fileName, ".jpg", false,2)) {
                            isImage = true;
                        } else {
                            // For other suffixes, only the header is read to get the bounds, and
                            // no pixels are allocated; outWidth stays -1 when BitmapFactory cannot
                            // parse the file.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(fileName, options);
                            isImage = options.outWidth != -1;
                        }
                    }

                    if (isImage) {
                        if (subFile.length() > 0) {
                            synchronized (imageFiles) { imageFiles.add(createInfo(subFile, 0)); }
                        }
                    } else {
                        // 匹配视频类型
                        String vPath = subFile.getPath();
                        // The ternary is true when the path ends with any one of the three video
                        // suffixes.
                        boolean isVideo = !StringSuffix.endsWith(vPath, ".avi", false,2) &&
                                !StringSuffix.endsWith(vPath, ".mp4", false,2) &&
                                !StringSuffix.endsWith(vPath, ".rmvb", false,2) ? false : true;

                        if (isVideo && subFile.length() > 0) {
                            synchronized (videoFiles) { videoFiles.add(createInfo(subFile, 1)); }
                        }
                    }
                }
            }
        }

        /**
         * Takes a snapshot of the size and modification time at scan time; a later change to the
         * file is not reflected.
         */
        public final DirectoryInfoBean createInfo(File file, int type) {
            DirectoryInfoBean info = new DirectoryInfoBean();
            String path = file.getPath();
            info.path = path;
            info.pathType = type;
            info.fileSize = file.length();
            info.createTime = file.lastModified();
            return info;
        }

        public Scanner() {
        }
    }

    /**
     * The callback receives the shared static lists themselves, not copies.
     */
    public interface ScanCallback {
        void onScanFinished(ArrayList<DirectoryInfoBean> imageList, ArrayList<DirectoryInfoBean> videoList);
    }
}
