/*
 * Handles two QRCodeActivity actions chosen by mode: mode 0 picks a logo image, and any other mode
 * opens a foreground color picker. The logo path reads the stored storagePromptAgreed flag
 * straight from PreferenceDelegate's static SharedPreferences, which must be set before any click.
 * If the flag is true, it either opens the picker or runs PermissionAction; if false, it shows a
 * PremissDialog wired to that same action. The color path builds a wheel dialog seeded from
 * foregroundColor and leaves applying the choice to ForegroundColorConfirmListener.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.QRCodeActivity;
import com.ralterix.bc.QRCodeActivity.PermissionAction;
import com.ralterix.bc.utils.PremissDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.camera.ForegroundColorConfirmListener;
import app.click.CancelClickListener;
import app.click.PictureTextQrCallback;
import app.ui.PermissionDialogListener;
import app.ui.Settings;
import kotlin.reflect.KProperty;
import preference.PreferenceDelegate;

public final class QRCodeActionListener implements View.OnClickListener {

    public final QRCodeActivity activity;
    /**
     * 0 selects the logo flow, and every other value selects the foreground color dialog.
     */
    public final int mode;

    public QRCodeActionListener(QRCodeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                QRCodeActivity qrCodeActivity = this.activity;
                int code = QRCodeActivity.CODE;
                Objects.requireNonNull(qrCodeActivity);
                Settings.Companion companion = Settings.companion;
                // Built once and shared by the direct path and by the dialog's agree path.
                PermissionAction permissionAction = new PermissionAction(qrCodeActivity);
                Objects.requireNonNull(companion);
                PreferenceDelegate delegate = Settings.storagePromptAgreed$delegate;
                // The property is only null-checked; the key and default value come from the
                // delegate.
                KProperty<Object> property = Settings.Companion.properties[0];
                Objects.requireNonNull(delegate);
                Intrinsics.checkNotNullParameter(property, "property");
                String key = delegate.key;
                Object defaultValue = delegate.defaultValue;
                SharedPreferences preferences = PreferenceDelegate.preference;
                // preference is static and must be set before the first click, or this throws
                // UninitializedPropertyAccessException.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preference");
                    throw null;
                }
                // read the stored value with the getter matching the default value's type
                Object value;
                if (defaultValue instanceof Long) {
                    value = preferences.getLong(key, ((Number) defaultValue).longValue());
                } else if (defaultValue instanceof String) {
                    value = preferences.getString(key, (String) defaultValue);
                    Intrinsics.checkNotNull(value);
                } else if (defaultValue instanceof Integer) {
                    value = preferences.getInt(key, ((Number) defaultValue).intValue());
                } else if (defaultValue instanceof Boolean) {
                    value = preferences.getBoolean(key, (Boolean) defaultValue);
                } else {
                    if (!(defaultValue instanceof Float)) {
                        // Defaults of any other type are rejected with IllegalArgumentException.
                        throw new IllegalArgumentException("This type can be get from Preferences");
                    }
                    value = preferences.getFloat(key, ((Number) defaultValue).floatValue());
                }
                // The cast assumes the stored flag is a Boolean; a delegate with a default of any
                // other type throws ClassCastException here.
                if ((Boolean) value) {
                    // If the permission is already granted, the picker opens directly and its
                    // result returns to the activity with request code PICK_LOGO.
                    if (ContextCompat.checkSelfPermission(qrCodeActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        qrCodeActivity.startActivityForResult(qrCodeActivity.pickIntent, QRCodeActivity.PICK_LOGO);
                    } else {
                        permissionAction.execute();
                    }
                } else {
                    // When the flag is false, the explanation dialog comes first. Its agree
                    // listener is set after show() but before any user click, and it carries the
                    // same permission action.
                    PremissDialog dialog = new PremissDialog(qrCodeActivity, R.style.dialog);
                    dialog.show();
                    dialog.agreeListener = new PermissionDialogListener(qrCodeActivity, permissionAction);
                }
                break;
            }

            default: {
                QRCodeActivity qrCodeActivity = this.activity;
                int code = QRCodeActivity.CODE;
                Objects.requireNonNull(qrCodeActivity);
                Context context = view.getContext();
                ColorPickerDialogBuilder colorBuilder = new ColorPickerDialogBuilder(context);
                colorBuilder.alertBuilder.setTitle("前景颜色");
                // Color.parseColor throws IllegalArgumentException unless foregroundColor is a
                // valid color string such as "#FF0000".
                colorBuilder.initialColor(Color.parseColor(qrCodeActivity.foregroundColor));
                colorBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorBuilder.colorPickerView.setDensity(12);
                PictureTextQrCallback pictureTextQrCallback = PictureTextQrCallback.INSTANCE;
                colorBuilder.colorPickerView.addOnColorSelectedListener(pictureTextQrCallback);
                // Only the confirm button applies the color, through
                // ForegroundColorConfirmListener with 6.
                colorBuilder.setPositiveButton(qrCodeActivity.getString(R.string.确定), new ForegroundColorConfirmListener(qrCodeActivity, 6));
                String cancelText = qrCodeActivity.getString(R.string.取消);
                CancelClickListener cancelListener = CancelClickListener.INSTANCE;
                colorBuilder.alertBuilder.setNegativeButton(cancelText, cancelListener);
                // Hex entry is enabled and the alpha slider is hidden.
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
