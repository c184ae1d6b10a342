/*
 * Runs a full-screen CameraX screen that captures a photo and sends it for landmark recognition.
 * onCreate wires the buttons and seek bars to handler classes and starts fetching the recognition
 * token. It then either starts the camera or asks for the camera and storage permissions, and
 * onRequestPermissionsResult finishes that choice. startCamera hands the provider future to a
 * handler on the main thread, and onResume refreshes the gallery thumbnail. recognizeLandscape
 * sends imagePath with the stored token, and results and errors come back through the view model's
 * LiveData observers.
 */
package com.ralrobex.scanlibrary.camera;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;
import com.google.common.util.concurrent.ListenableFuture;
import com.jiashixing.wfyidong.R;
import com.tools.box.camera.utils.YuvToRgbConverter;

import app.camera.DispatchRunnable;
import callbacks.ErrorMessageObserver;

import app.click.ClickDispatcher;

import files.FileUtils;

import handlers.LandscapeResultObserver;
import app.camera.handlers.MtCameraBrightnessListener;
import app.camera.handlers.MtCameraButtonClickListener;
import app.camera.handlers.MtCameraClickListener;
import app.camera.handlers.MtCameraZoomListener;

import imaging.ImageOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import dialog.LoadingDialog;

import app.ocr.OcrViewModel;

import paths.AppPaths;

import preference.PreferenceDelegate;

public final class NewMtCameraMaginActivity extends AppCompatActivity {
    /**
     * Holds one property reference, used as the key descriptor when reading and writing
     * permissionStore.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    /**
     * Camera and external storage permissions. All must be granted before the camera starts, and
     * they are requested together under request code 10.
     */
    public static final String[] PERMISSIONS;

    public CameraInfo cameraInfo;
    public ImageCapture imageCapture;
    public CameraControl cameraControl;
    public FocusImageView focusView;
    public ImageButton photoViewButton;
    public SeekBar linearZoomBar;
    public SeekBar lightZoomBar;
    public PreviewView previewView;
    public ExecutorService cameraExecutor;
    public YuvToRgbConverter yuvConverter;
    public LoadingDialog loadingDialog;
    public OcrViewModel ocrViewModel;
    public int flashMode;
    public CameraSelector cameraSelector;
    /**
     * Persisted flag under key ISHASCAMERAPERMISS, default false. It is set once a permission
     * request has returned, whatever the user chose.
     */
    public final PreferenceDelegate<Boolean> permissionStore;
    /**
     * Empty by default; recognizeLandscape treats an empty path as no photo.
     */
    public String imagePath;
    /** The recognition service's access token, once it has come. */
    public String token;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(NewMtCameraMaginActivity.class, "hasGetPermission", "getHasGetPermission()Z", 0);
        DELEGATED_PROPERTIES = properties;
        PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    public NewMtCameraMaginActivity() {
        super();
        this.flashMode = ImageCapture.FLASH_MODE_OFF;
        this.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        this.permissionStore = new PreferenceDelegate<>("ISHASCAMERAPERMISS", Boolean.FALSE);
        this.imagePath = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mt_camera_layout);
        loadingDialog = new LoadingDialog(this, R.style.dialog);
        // Observers below are tied to this activity's lifecycle and stop when it is destroyed.
        ocrViewModel =  new ViewModelProvider(this).get(OcrViewModel.class);
        if (ocrViewModel != null) {
            LiveData errorMessage = ocrViewModel.errorMessage;
            if (errorMessage != null) {
                errorMessage.observe(this,  new ErrorMessageObserver(this));
            }
        }

        // The token the landmark recognition needs is fetched at once.
        ocrViewModel.tokenResult.observe(this, bean -> token = bean == null ? null : bean.getAccess_token());
        ocrViewModel.requestToken(app.ocr.HttpManager.API_KEY, app.ocr.HttpManager.SECRET_KEY);

        if (ocrViewModel != null) {
            LiveData landscapeResult = ocrViewModel.landscapeResult;
            if (landscapeResult != null) {
                landscapeResult.observe(this, new LandscapeResultObserver(this));
            }
        }

        Window window = this.getWindow();

        // Clear the flag that forces a translucent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lays the content out behind the status bar, which is made transparent, so the preview
        // fills the screen.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(visibility);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);


        View view = this.findViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(new MtCameraClickListener(this,0));
        }
        this.linearZoomBar = this.findViewById(R.id.linear_zoom);
        this.lightZoomBar = this.findViewById(R.id.light_zoom);
        this.photoViewButton = this.findViewById(R.id.photo_view_button);
        if (this.lightZoomBar != null) {
            this.lightZoomBar.setOnSeekBarChangeListener(new MtCameraBrightnessListener(this));
        }
        if (this.linearZoomBar != null) {
            this.linearZoomBar.setOnSeekBarChangeListener(new MtCameraZoomListener(this));
        }
        view = this.findViewById(R.id.camera_capture_button);
        view.setOnClickListener(new MtCameraButtonClickListener(this,0));
        view = this.findViewById(R.id.camera_switch_button);
        view.setOnClickListener(new ClickDispatcher(this, 16));
        view = this.photoViewButton;
        if (view != null) {
            view.setOnClickListener(new MtCameraClickListener(this,1));
        }
        view = this.findViewById(R.id.flash_switch_button);
        view.setOnClickListener(new MtCameraButtonClickListener(this, 1));
        this.previewView = this.findViewById(R.id.viewFinder);
        SeekBar seekBar = this.linearZoomBar;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Window brightness starts at half, and the brightness bar is placed to match: 0.5 * 255.0
        // = 127.5 truncates to progress 127.
        attributes.screenBrightness = 0.5F;
        window.setAttributes(attributes);
        seekBar = this.lightZoomBar;
        if (seekBar != null) {
            seekBar.setProgress((int)(0.5F * 255.0));
        }

        this.focusView = this.findViewById(R.id.focus_view);
        // There are three cases. With the permissions granted the camera starts. If they were
        // never asked for, they are requested. If they were asked for before and are still
        // missing, a message shows and the screen closes, so a denied request is never repeated
        // from here.
        if (this.hasAllPermissions()) {
            this.startCamera();
        } else if (!this.permissionStore.getValue(DELEGATED_PROPERTIES[0])) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 10);
        } else {
            Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
            this.finish();
        }

        // Created on every path, including the one that finishes, so onDestroy can always shut it
        // down. The camera setup posted by startCamera runs on the main thread after onCreate
        // returns, when both already exist.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
        this.yuvConverter = new YuvToRgbConverter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // The flag is stored before checking, so from now on onCreate will not ask again.
            // grantResults is not read; the grants are checked afresh.
            this.permissionStore.setValue(DELEGATED_PROPERTIES[0], Boolean.TRUE);
            if (this.hasAllPermissions()) {
                this.startCamera();
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }

    }

    @SuppressLint("LongLogTag")
    public final void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The provider is obtained asynchronously. The listener runs on the main thread once the
        // future is done, with this activity and the future handed to it.
        cameraProviderFuture.addListener(new DispatchRunnable(cameraProviderFuture, this, 12), ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background thread from taking new tasks; tasks already submitted still run.
        this.cameraExecutor.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the thumbnail shows a photo saved since the last
        // visit.
        String imagesPath = AppPaths.getExternalAppPicturesPath();
        Collection images = FileUtils.listImages(imagesPath);
        RequestBuilder<Drawable> requestBuilder;
        if (!images.isEmpty()) {
            RequestManager requestManager = Glide.with(this);
            // listImages must return an ArrayList of path strings for these casts to work; the
            // last entry becomes the thumbnail.
            ArrayList list = (ArrayList) images;
            requestBuilder = requestManager.load((String) list.get(list.size() - 1));
        } else {
            // With no saved images a placeholder icon is shown.
            requestBuilder = Glide.with(this).load(R.drawable.camera_ic_photo);
        }

        requestBuilder.apply(ImageOptions.defaultOptions()).into(this.photoViewButton);
    }

    public final boolean hasAllPermissions() {
        boolean allGranted = true;
        String[] permissions = PERMISSIONS;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permission = permissions[index];
            // Each permission is checked in turn, and the first missing one returns false at once;
            // with all granted the result is true.
            allGranted = ContextCompat.checkSelfPermission(this.getBaseContext(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!allGranted) {
                return allGranted;
            }
        }
        return allGranted;
    }

    /**
     * Sends the photo at {@link #imagePath} to the landmark recognition; with no photo (its
     * compression failed, which has been told) the loading dialog just closes.
     */
    public void recognizeLandscape() {
        if (android.text.TextUtils.isEmpty(imagePath)) {
            loadingDialog.dismiss();
            return;
        }
        // token may still be null if the token request has not answered yet; it is passed on as it
        // is.
        ocrViewModel.recognizeLandscape(token, imagePath);
    }

}
