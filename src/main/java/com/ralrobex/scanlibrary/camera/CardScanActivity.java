package com.ralrobex.scanlibrary.camera;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.dialog.CameraPremissDialog;

import app.ocr.OcrViewModel;

/**
 * Card and permit scan.
 */
public class CardScanActivity extends AppCompatActivity {

    public boolean cameraGranted;
    public String selectPath;
    public int passportType;
    public OcrViewModel discernCallback;
    public DiscernTokenBean tokenBean;

    public void openCamera() {
    }

    /**
     * Opens the camera once the user agrees to the camera-permission explanation.
     */
    public static final class CameraConfirmListener implements CameraPremissDialog.Listener {
        public final CardScanActivity activity;

        public CameraConfirmListener(CardScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.openCamera();
        }
    }
}
