/*
 * Click listener for QRCodeActivity. Mode 0 acts as a back press, and every other mode opens a
 * wheel picker for the QR background color, seeded from backgroundColor. The no-op listeners
 * handle live picks and cancel, so only BackgroundColorConfirmListener with 5 applies a chosen
 * color.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.QRCodeActivity;

import java.util.Objects;

import app.camera.BackgroundColorConfirmListener;

public final class QRCodeClickListener implements View.OnClickListener {

    public final int mode;
    public final QRCodeActivity activity;

    public QRCodeClickListener(QRCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ComponentActivity qrCodeActivity = activity;
                int code = QRCodeActivity.CODE;
                // Uses the activity's back handling rather than finish, so registered back
                // callbacks still run.
                qrCodeActivity.onBackPressed();
                break;
            }
            default: {
                QRCodeActivity qrCodeActivity = this.activity;
                int code = QRCodeActivity.CODE;
                Objects.requireNonNull(qrCodeActivity);
                Context context = v.getContext();
                ColorPickerDialogBuilder colorBuilder = new ColorPickerDialogBuilder(context);
                colorBuilder.alertBuilder.setTitle("背景颜色");
                // parseColor throws IllegalArgumentException unless backgroundColor is a valid
                // color string.
                colorBuilder.initialColor(Color.parseColor(qrCodeActivity.backgroundColor));
                colorBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorBuilder.colorPickerView.setDensity(12);
                NoOpSelectionListener listener = NoOpSelectionListener.INSTANCE;
                colorBuilder.colorPickerView.addOnColorSelectedListener(listener);
                colorBuilder.setPositiveButton(qrCodeActivity.getString(R.string.确定), new BackgroundColorConfirmListener(qrCodeActivity, 5));
                String cancelText = qrCodeActivity.getString(R.string.取消);
                NoOpDialogListener cancelListener = NoOpDialogListener.INSTANCE;
                colorBuilder.alertBuilder.setNegativeButton(cancelText, cancelListener);
                colorBuilder.colorEditEnabled = true;
                colorBuilder.alphaSliderEnabled = false;
                int editTextColor = qrCodeActivity.getResources().getColor(R.color.editTextColor);
                colorBuilder.colorPickerView.setColorEditTextColor(editTextColor);
                colorBuilder.build().show();
                break;
            }
        }
    }
}
