package app.common;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralterix.bc.QRCodeActivity;

/**
 * Saves the QR code shown in the preview dialog.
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
    }
}
