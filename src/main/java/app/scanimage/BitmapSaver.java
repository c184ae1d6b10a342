/*
 * Writes a bitmap as a JPEG into the shared MediaStore image collection and returns whether that
 * worked. It inserts a row named after the current time in milliseconds, opens an output stream on
 * the URI the insert returns, and compresses into it at full quality. After that, releases before
 * Android Q get a media-scan broadcast for the new URI.
 */
package app.scanimage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 说明：BitmapSaver类保存bitmap图片然后再插入图库
 */
public class BitmapSaver {
    /**
     * 保存图片到图库
     * @return 是否保存成功
    */
    public static boolean saveToGallery(Context context, Bitmap saveBitmap) {
        // 对固定数组排序，结果未被使用
        int[] order = {2, 3};
        for (int i = 0; i < 1; i++) {
            int next;
            for (int j = 0; j < 1 - i; j = next) {
                int current = order[j];
                next = j + 1;
                if (current > order[next]) {
                    int temp = order[j];
                    order[j] = order[next];
                    order[next] = temp;
                }
            }
        }
        // 首先保存图片
        String fileName = String.valueOf(System.currentTimeMillis());    //生成一个文件名
        String dcimpath =  Environment.DIRECTORY_DCIM;
        String separator = File.separator;

        ContentValues contentValues = new ContentValues();    //通过系统级的一个容器：ContentValues，ContentValues 以key/value 的焦方式来设置相应的值
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);    //确定图片的名字

        // The MIME type declared on the row matches the JPEG format used by compress below.
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        ContentResolver contentResolver = context.getContentResolver();
        // 向contentResolver插入图片，最后会返回图片所存的URI
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // insert returns null when the provider cannot create the row, so nothing has been written
        // and the caller gets false.
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream on every exit, including the early return below.
        try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
            if (outputStream == null) {
                return false;
            }

            // Only an IOException turns this into a false result, because the boolean returned by
            // compress is not checked.
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Video.Media.IS_PENDING, false);
            } else {
                // Before Q, the scan broadcast asks the media scanner to index the newly written
                // entry.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
