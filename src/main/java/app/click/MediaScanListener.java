/*
 * Completes a save once the media scanner has indexed a file, with kind selecting which of three
 * screens held in activity receives the result. Each branch broadcasts a scan request for the
 * returned uri, dismisses the shared static ProgressHelper dialog and shows a success Alerter
 * carrying the saved path. That dialog is shared state, so it must exist before the scan
 * completes.
 */
package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;
import com.ralrobex.pic_toolslibrary.PictureGreyActivity;
import com.ralrobex.pic_toolslibrary.WaterMarkActivity;
import com.jiashixing.wfyidong.R;

import app.util.ProgressHelper;
import com.tapadoo.alerter.Alerter;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public final int kind;
   /**
    * Typed Object so one field can hold any of the three screens; the cast in onScanCompleted
    * throws ClassCastException if kind and the activity's real type disagree.
    */
   public final Object activity;
   public final String path;

   /**
    * kind 0 expects a ColorPictureActivity, 1 a PictureGreyActivity, and any other value a
    * WaterMarkActivity.
    */
   public MediaScanListener(androidx.appcompat.app.AppCompatActivity activity, String path, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.path = path;
   }

   @Override
   public final void onScanCompleted(String scannedPath, Uri uri) {
      switch(this.kind) {
      case 0: {
         ColorPictureActivity colorPicture = (ColorPictureActivity) this.activity;
         String savedPath = this.path;
         Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
         intent.setData(uri);
         colorPicture.sendBroadcast(intent);
         ProgressHelper.dialog.dismiss();
         Alerter message = Alerter.create(colorPicture);
         message.setTitle(R.string.保存成功);
         // The saved path is appended straight after the localized prefix with no separator added.
         message.setText(colorPicture.getString(R.string.已保存到) + savedPath);
         message.setBackgroundColorInt(colorPicture.getResources().getColor(R.color.success));
         message.show();
         break;
      }
      case 1: {
         PictureGreyActivity pictureGrey = (PictureGreyActivity) this.activity;
         String savedPath = this.path;
         Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
         intent.setData(uri);
         pictureGrey.sendBroadcast(intent);
         ProgressHelper.dialog.dismiss();
         Alerter message = Alerter.create(pictureGrey);
         message.setTitle(R.string.保存成功);
         message.setText(pictureGrey.getString(R.string.已保存到) + savedPath);
         message.setBackgroundColorInt(pictureGrey.getResources().getColor(R.color.success));
         message.show();
         break;
      }
      default: {
         WaterMarkActivity waterMark = (WaterMarkActivity) this.activity;
         String savedPath = this.path;
         Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
         intent.setData(uri);
         waterMark.sendBroadcast(intent);
         ProgressHelper.dialog.dismiss();
         // The watermark screen uses its own save strings, unlike the other two kinds.
         Alerter message = Alerter.create(waterMark);
         message.setTitle(R.string.save_success);
         message.setText(waterMark.getString(R.string.save_to) + savedPath);
         message.setBackgroundColorInt(waterMark.getResources().getColor(R.color.success));
         message.show();
      }
      }

   }
}
