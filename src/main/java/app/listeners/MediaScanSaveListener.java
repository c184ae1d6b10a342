/*
 * Runs when the media scanner finishes with a saved QR image. It rebroadcasts a scan request for
 * the returned URI, dismisses the progress dialog held in ProgressHelper, and shows a success
 * Alerter on the view's activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.QRCodeActivity;

import java.util.Objects;

import app.util.ProgressHelper;
import com.tapadoo.alerter.Alerter;

public final class MediaScanSaveListener implements MediaScannerConnection.OnScanCompletedListener {

    public final QRCodeActivity activity;
    public final View view;
    public final String path;

    public MediaScanSaveListener(QRCodeActivity activity, View view, String path) {
        this.activity = activity;
        this.view = view;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        QRCodeActivity qrCodeActivity = this.activity;
        View view = this.view;
        String path = this.path;
        int CODE = QRCodeActivity.CODE;
        Objects.requireNonNull(qrCodeActivity);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // uri comes from the scanner callback and is null when the scan failed; the intent then
        // carries no data.
        intent.setData(uri);
        ((Activity) view.getContext()).sendBroadcast(intent);
        // ProgressHelper.dialog must already be set here, or this throws a
        // NullPointerException.
        ProgressHelper.dialog.dismiss();
        // view's context must be an Activity, because both the broadcast and Alerter cast it to
        // one.
        Alerter alerter = Alerter.create(((Activity) view.getContext()));
        alerter.setTitle("保存成功");
        // Shows the path given at construction, not the scanned path.
        alerter.setText("已保存到" + path);
        alerter.setBackgroundColorInt(qrCodeActivity.getResources().getColor(R.color.success));
        alerter.show();
    }
}
