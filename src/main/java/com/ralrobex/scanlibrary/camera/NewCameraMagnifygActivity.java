/*
 * Camera magnifier screen built on CameraX. onCreate reads the mode from the starting intent and
 * wires the zoom and brightness sliders, the camera switch and the capture button. It subscribes
 * to OcrViewModel and starts the camera once both camera and storage permissions are held, asking
 * for them otherwise. startCamera hands the provider to DispatchRunnable on the main thread, and
 * takePhoto does nothing until imageCapture is set. A shot is saved to the cache, recognize sends
 * it for classification, and showDiscerned turns the answer into one dialog through showInfo.
 * Permission answers go to CameraPermissionCallback.
 */
package com.ralrobex.scanlibrary.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.DispatchRunnable;
import app.camera.handlers.CameraMagnifyBrightnessListener;
import app.camera.handlers.CameraMagnifyZoomListener;
import app.camera.handlers.CameraPermissionCallback;
import app.camera.handlers.CameraResultObserver;
import app.click.ClickDispatcher;
import app.ocr.HttpManager;
import app.ocr.OcrViewModel;
import dialog.LoadingDialog;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import preference.PreferenceDelegate;
import util.ImageCompressor;

/**
 * The camera magnifier: a zoomable preview with tap to focus, screen brightness and camera switch.
 * Started with a {@code mode} (an image-classification type: 2 fruit and vegetables, 3 dishes, 5
 * animals, 15 anything; {@code viewFromType} 1 means 15), a photo is recognised as that and the
 * result shown; without one it only magnifies.
 */
public class NewCameraMagnifygActivity extends AppCompatActivity {

    /**
     * Holds start, so callers open the screen through Companion.start with the mode extra set.
     */
    public static final Companion Companion = new Companion();
    /** Keys of the two stored permission answers: granted, and refused. */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    /** What the camera needs. */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new MutablePropertyReference1Impl(NewCameraMagnifygActivity.class, "cameraGranted", "getCameraGranted()Z", 0);
        properties[1] = new MutablePropertyReference1Impl(NewCameraMagnifygActivity.class, "permissionRefused", "getPermissionRefused()Z", 0);
        DELEGATED_PROPERTIES = properties;
    }

    /** What a photo is recognised as: an {@link OcrViewModel#classifyImage} type; 0 recognises nothing. */
    public int mode;
    public int flashMode = ImageCapture.FLASH_MODE_OFF;
    /** How an image result is drawn (none of the recognitions here returns one). */
    public int imageType;
    /**
     * Starts on the back camera; startCamera binds to whatever this holds at the time it runs.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public PreviewView previewView;
    public FocusImageView focusView;
    public ImageCapture imageCapture;
    public CameraInfo cameraInfo;
    public CameraControl cameraControl;
    public Dialog loadingDialog;
    public OcrViewModel ocrViewModel;
    /**
     * Null until the token reply arrives, or when that reply is null; recognize passes it on as it
     * is.
     */
    public String token;
    /**
     * Keyed stores with false as the default, one for each entry of DELEGATED_PROPERTIES in the
     * same order.
     */
    public final PreferenceDelegate<Boolean> cameraGrantedStore = new PreferenceDelegate<>("MAGNIFY_CAMERA_GRANTED", Boolean.FALSE);
    public final PreferenceDelegate<Boolean> permissionRefusedStore = new PreferenceDelegate<>("MAGNIFY_CAMERA_REFUSED", Boolean.FALSE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_magnify);
        Intent intent = getIntent();
        // An explicit mode extra wins; without one, viewFromType 1 gives 15 and anything else
        // gives 0. Companion.start always sets mode, so its 0 is never replaced by the
        // viewFromType fallback.
        mode = intent.getIntExtra("mode", intent.getIntExtra("viewFromType", 0) == 1 ? 15 : 0);
        // Created once, then shown and dismissed around each recognition.
        loadingDialog = new LoadingDialog(this, R.style.dialog);
        previewView = findViewById(R.id.viewFinder);
        focusView = findViewById(R.id.focus_view);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((SeekBar) findViewById(R.id.linear_zoom)).setOnSeekBarChangeListener(new CameraMagnifyZoomListener(this));
        ((SeekBar) findViewById(R.id.light_zoom)).setOnSeekBarChangeListener(new CameraMagnifyBrightnessListener(this));
        findViewById(R.id.camera_switch_button).setOnClickListener(new ClickDispatcher(this, 15));
        View capture = findViewById(R.id.camera_capture_button);
        // With mode 0 there is nothing to recognise, so the capture button is hidden and only
        // magnifying remains.
        capture.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        capture.setOnClickListener(v -> takePhoto());

        ocrViewModel = new ViewModelProvider(this).get(OcrViewModel.class);
        // Keeps only the token string; a null reply clears it.
        ocrViewModel.tokenResult.observe(this, bean -> token = bean == null ? null : bean.getAccess_token());
        ocrViewModel.discernResult.observe(this, this::showDiscerned);
        // Currency and bank-card results share CameraResultObserver and are told apart by its
        // second argument.
        ocrViewModel.currencyResult.observe(this, new CameraResultObserver(this, 0));
        ocrViewModel.bankCardResult.observe(this, new CameraResultObserver(this, 1));
        // Any failure also closes the loading dialog opened by recognize, so the screen does not
        // stay blocked.
        ocrViewModel.errorMessage.observe(this, message -> {
            loadingDialog.dismiss();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        // A token is fetched only when photos will be recognised.
        if (mode != 0) {
            ocrViewModel.requestToken(HttpManager.API_KEY, HttpManager.SECRET_KEY);
        }

        if (hasPermissions()) {
            startCamera();
        } else {
            // Request code 11 is the one onRequestPermissionsResult filters on.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 11);
        }
    }

    private boolean hasPermissions() {
        for (String permission : CAMERA_PERMISSIONS) {
            // Stops at the first missing permission.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 11) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Sorts each requested permission by its answer, pairing permissions and grantResults by
        // index.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        CameraPermissionCallback callback = new CameraPermissionCallback(this);
        if (denied.isEmpty()) {
            // Every permission was granted, so the callback receives the full granted list.
            callback.onGranted(granted, true);
        } else {
            // The flag is true when the system would no longer show a rationale for the first
            // refused permission. Right after a refusal, that means the user chose not to be asked
            // again. Only that first refused permission is checked.
            callback.onDenied(denied, !ActivityCompat.shouldShowRequestPermissionRationale(this, denied.get(0)));
        }
    }

    /** Binds the preview, capture and analysis to {@link #cameraSelector} once the camera provider is ready. */
    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The main executor runs the binding on the UI thread, where CameraX use cases have to be
        // bound.
        future.addListener(new DispatchRunnable(future, this, 11), ContextCompat.getMainExecutor(this));
    }

    /** Takes a photo into the cache and recognises it. */
    public void takePhoto() {
        // Nothing is taken until the camera has been bound and imageCapture set.
        if (imageCapture == null) {
            return;
        }
        // A time-stamped cache file, so successive shots get separate files.
        File photo = new File(getCacheDir(), "magnify_" + System.currentTimeMillis() + ".jpg");
        // The callbacks run on the main executor, so recognize can show the dialog directly.
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photo).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                        recognize(photo.getAbsolutePath());
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        Toast.makeText(NewCameraMagnifygActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Sends the (shrunk) photo at {@code path} to be recognised as {@link #mode}. */
    public void recognize(String path) {
        loadingDialog.show();
        // ImageCompressor.compressQuality shrinks the photo at path first. The answer comes back
        // through discernResult or errorMessage, and both close the loading dialog.
        ocrViewModel.classifyImage(token, ImageCompressor.compressQuality(this, path), mode);
    }

    private void showDiscerned(ArrayList<DiscernInfoBean> result) {
        // Closes the dialog opened by recognize before showing the answer.
        loadingDialog.dismiss();
        StringBuilder text = new StringBuilder();
        if (result != null) {
            for (DiscernInfoBean bean : result) {
                // One line per hit: a score of 0.8732 becomes 87 through Math.round(87.32).
                text.append(bean.getName()).append("（").append(Math.round(bean.getScore() * 100)).append("%）\n");
            }
        }
        // A null or empty list gives the no-result message, and trim drops the final newline. The
        // text rides in currencyName because showInfo shows only that field.
        showInfo(new CurrencyInfoBean(text.length() == 0 ? "没有识别出结果" : text.toString().trim(), 0, "", "", "", "", "", ""));
    }

    /** Shows a recognition result. */
    public void showInfo(CurrencyInfoBean bean) {
        // A plain dialog whose confirm button only closes it.
        new AlertDialog.Builder(this)
                .setTitle("识别结果")
                .setMessage(bean.getCurrencyName())
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Starts the screen in a mode.
     */
    public static final class Companion {
        /** Opens the magnifier recognising {@code mode}; {@code recognize} false opens it only to magnify. */
        public void start(Context context, int mode, boolean recognize) {
            Intent intent = new Intent(context, NewCameraMagnifygActivity.class);
            // When recognize is false, mode 0 is stored. onCreate takes that value as it is and
            // hides the capture button.
            intent.putExtra("mode", recognize ? mode : 0);
            context.startActivity(intent);
        }
    }
}
