/*
 * Handles the save button of the QR preview. It shows the progress dialog, takes the bitmap from
 * the preview ImageView, writes it through ProgressHelper into the QRCode folder under Pictures,
 * and closes the preview. If there is no picture or the write fails, it closes the progress dialog
 * and shows a toast at once. Otherwise MediaScanSaveListener takes over once scanning ends, so the
 * progress dialog stays up until then.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralterix.bc.QRCodeActivity;

import app.listeners.MediaScanSaveListener;
import app.util.ProgressHelper;
import com.hjq.toast.ToastUtils;

/**
 * Saves the QR code shown in the preview dialog as a PNG in the gallery; the media scan's end shows
 * the "saved" banner.
 */
public class SaveClickListener implements View.OnClickListener {

    public final QRCodeActivity activity;
    public final AlertDialog dialog;
    public final ImageView imageView;

    public SaveClickListener(QRCodeActivity activity, AlertDialog dialog, ImageView imageView) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        ProgressHelper.show(activity);
        // no picture when the text could not be encoded
        Bitmap bitmap = imageView.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
        // The name embeds the current milliseconds, for example "QRCode_<millis>.png", so saves
        // made at different milliseconds never overwrite each other.
        String path = bitmap == null ? null : ProgressHelper.saveBitmap(bitmap, Environment.DIRECTORY_PICTURES + "/QRCode",
                "QRCode_" + System.currentTimeMillis() + ".png");
        // The preview closes on both outcomes, before the user learns the result.
        dialog.dismiss();
        if (path == null) {
            ProgressHelper.dismiss();
            ToastUtils.show("保存失败");
            return;
        }
        // the banner is laid over the screen's own views, whose context is the activity
        MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                new MediaScanSaveListener(activity, activity.contentView, path));
    }
}
