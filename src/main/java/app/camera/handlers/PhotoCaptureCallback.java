/*
 * Completes a photo capture started by the other camera activity. When the file is saved, it
 * compresses the image, logs the sizes before and after, and stores the compressed path on the
 * activity. It then shows the loading dialog and starts recognition. A capture error is only
 * logged.
 */
package app.camera.handlers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import util.ImageCompressor;
import com.hjq.toast.ToastUtils;

public final class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    /**
     * The file that ImageCapture was told to write. It is read back here once saving completes.
     */
    public final File photoFile;
    public final NewMtCameraMaginActivity activity;

    public PhotoCaptureCallback(File file, NewMtCameraMaginActivity newMtCameraMaginActivity) {
        this.photoFile = file;
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onError(ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        // The error is only logged: no dialog is shown and recognition does not start.
        Log.e("NewMtCameraMaginActivity", Intrinsics.stringPlus("Photo capture failed: ", exc.getMessage()), exc);
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        Intrinsics.checkNotNullParameter(output, "output");
        // The size is taken from the saved file before compression, for comparison in the log.
        int sizeBefore = ImageCompressor.getFileSize(this.photoFile.getAbsolutePath());
        // compressQuality returns the path of the compressed image, and the next line rejects a
        // null result.
        String compressedPath = ImageCompressor.compressQuality(this.activity, this.photoFile.getAbsolutePath());
        Intrinsics.checkNotNullExpressionValue(compressedPath, "compressQuality(this@New…y,photoFile.absolutePath)");
        Log.d("HttpManager", "压缩前" + sizeBefore + "压缩后" + ImageCompressor.getFileSize(compressedPath));
        // The path is stored on the activity before the dialog appears and before recognition
        // starts.
        this.activity.imagePath = compressedPath;
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
        // An empty path only adds a toast; recognition below is still called.
        if (TextUtils.isEmpty(compressedPath)) {
            ToastUtils.show("识别异常，请稍后重试。");
        }
        // The compressed photo goes to the landmark recognition, whose answer closes the dialog.
        this.activity.recognizeLandscape();
    }
}
