/*
 * Runs one of several unrelated jobs chosen by an integer, with two untyped inputs that each job
 * casts to the types it expects. Kinds 11, 12 and 13 wait on a camera provider future and bind
 * preview, capture and analysis use cases to an activity. They store the capture, control and info
 * objects in that activity's fields and attach a touch listener. Kind 10 saves a bitmap and starts
 * a media scan, kind 14 fills a detail screen from JSON, and kind 15 deletes the current note.
 * Every other kind sets a name label. Any throwable, checked ones included, leaves run() unchanged
 * through sneakyThrow.
 */
package app.camera;

import app.click.ImageSaveHelper;
import app.click.ImageSaveHelper.ScanListener;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import app.camera.handlers.CameraMagnifyTouchListener;
import app.camera.handlers.MtCameraTouchListener;
import app.camera.handlers.SpyglassTouchListener;
import app.notes.UiUpdateRunnable;
import app.util.ProgressHelper;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.scanlibrary.camera.view.CameraXPreviewViewTouchListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.ralterix.bc.ShengChenDetailActivity;
import com.ralterix.bc.bean.AppDataBase;
import com.ralterix.bc.bean.NotesDbInfo;
import com.ralterix.bc.bean.NotesInfoDao;
import com.ralterix.bc.bean.ShengChen;
import com.ralterix.bc.new_.AddNotesActivity;
import com.ralterix.bc.new_.JiTangActivity;

import binding.AddNotesBaseBinding;
import binding.ProfileBinding;
import binding.ShengChenDetailBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

// Runs one of several small tasks; kind selects which one, target and payload are its inputs.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(). Any value other than 10 to 15 falls to default, which casts
     * target to JiTangActivity and payload to String.
     */
    public final int kind;
    /**
     * Its type depends on kind: a ListenableFuture for 11 to 13, ImageSaveHelper for 10,
     * JSONObject for 14, AddNotesBaseBinding for 15, and JiTangActivity otherwise.
     */
    public final Object target;
    /**
     * The activity for 11 to 15, except a Bitmap for 10 and the name String in the default case.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, kind. Nothing is checked here, so a kind that
     * does not match the inputs' types fails only in run(), with a ClassCastException.
     */
    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each case returns on its own. Whatever escapes a case, such as InterruptedException or
     * ExecutionException from Future.get, reaches the outer catch.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                // Binds the camera for SpyglassToolsActivity. Its analyzer forwards frames to
                // DispatchCallback code 16, and gestures go to SpyglassTouchListener.
                case 13: {
                    Future cameraProviderFuture = (ListenableFuture) this.target;
                    SpyglassToolsActivity activity = (SpyglassToolsActivity) this.payload;
                    KProperty<Object>[] properties = SpyglassToolsActivity.DELEGATED_PROPERTIES;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // get() blocks until the provider future completes. It sits outside the
                    // binding try, so a failed future propagates out of run() instead of being
                    // logged.
                    Object provider = cameraProviderFuture.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
                    Preview preview = new Preview.Builder().build();
                    PreviewView view = activity.previewView;
                    // A null previewView yields a null surface provider instead of a
                    // NullPointerException, so the use cases can still be bound.
                    preview.setSurfaceProvider(view == null ? null : view.getSurfaceProvider());
                    ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                    captureBuilder.setFlashMode(activity.boundFlashMode);
                    captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                    // The capture use case is stored on the activity before binding, so the
                    // instance the activity later uses is the one that gets bound. The flash mode
                    // is read once, here.
                    activity.imageCapture = captureBuilder.build();
                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so it
                    // always receives the newest frame.
                    analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    analysisBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    ImageAnalysis imageAnalysis = analysisBuilder.build();
                    // The analyzer runs on the main executor, so the callback's frame handling
                    // takes place on the UI thread.
                    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), new DispatchCallback(activity, 16));
                    try {
                        // unbindAll() runs before the new binding. Any binding failure is only logged,
                        // and the activity's camera fields keep their previous values.
                        cameraProvider.unbindAll();
                        Camera boundCamera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis);
                        // cameraControl and cameraInfo are assigned only after bindToLifecycle
                        // succeeds.
                        activity.cameraControl = boundCamera.getCameraControl();
                        activity.cameraInfo = boundCamera.getCameraInfo();
                        CameraXPreviewViewTouchListener touchListener = new CameraXPreviewViewTouchListener(activity);
                        touchListener.gestureCallback = new SpyglassTouchListener(activity);
                        FrameLayout layout = activity.previewView;
                        // The touch listener is attached only when a preview view exists. Both
                        // branches end the job.
                        if (layout != null) {
                            layout.setOnTouchListener(touchListener);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Log.e("CameraMagnifygActivity", "Use case binding failed", e);
                        return;
                    }
                }
                // Same binding sequence as kind 13, for NewCameraMagnifygActivity. It reads
                // activity.flashMode, uses a FrameClosingAnalyzer instead of a DispatchCallback,
                // and routes gestures to CameraMagnifyTouchListener.
                case 11: {
                    Future cameraProviderFuture = (ListenableFuture) this.target;
                    NewCameraMagnifygActivity activity = (NewCameraMagnifygActivity) this.payload;
                    NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Object provider = cameraProviderFuture.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
                    Preview preview = new Preview.Builder().build();
                    PreviewView view = activity.previewView;
                    preview.setSurfaceProvider(view == null ? null : view.getSurfaceProvider());
                    ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                    captureBuilder.setFlashMode(activity.flashMode);
                    captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                    activity.imageCapture = captureBuilder.build();
                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    analysisBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    ImageAnalysis imageAnalysis = analysisBuilder.build();
                    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), new FrameClosingAnalyzer());
                    try {
                        // If binding throws, the error is logged under the same tag as kind 13,
                        // and the activity's camera fields keep their earlier values.
                        cameraProvider.unbindAll();
                        Camera boundCamera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis);
                        activity.cameraControl = boundCamera.getCameraControl();
                        activity.cameraInfo = boundCamera.getCameraInfo();
                        CameraXPreviewViewTouchListener touchListener = new CameraXPreviewViewTouchListener(activity);
                        touchListener.gestureCallback = new CameraMagnifyTouchListener(activity);
                        FrameLayout layout = activity.previewView;
                        if (layout != null) {
                            layout.setOnTouchListener(touchListener);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Log.e("CameraMagnifygActivity", "Use case binding failed", e);
                        return;
                    }
                }
                // Same binding sequence for NewMtCameraMaginActivity. Its analyzer forwards frames
                // to DispatchCallback code 15, and gestures go to MtCameraTouchListener.
                case 12: {
                    Future cameraProviderFuture = (ListenableFuture) this.target;
                    NewMtCameraMaginActivity activity = (NewMtCameraMaginActivity) this.payload;
                    KProperty<Object>[] properties = NewMtCameraMaginActivity.DELEGATED_PROPERTIES;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Object provider = cameraProviderFuture.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
                    Preview preview = new Preview.Builder().build();
                    PreviewView view = activity.previewView;
                    preview.setSurfaceProvider(view == null ? null : view.getSurfaceProvider());
                    ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                    captureBuilder.setFlashMode(activity.flashMode);
                    captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                    activity.imageCapture = captureBuilder.build();
                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    analysisBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    ImageAnalysis imageAnalysis = analysisBuilder.build();
                    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), new DispatchCallback(activity, 15));
                    try {
                        // unbindAll() comes first, so any use cases bound earlier by this provider
                        // are released before the new set is bound.
                        cameraProvider.unbindAll();
                        Camera boundCamera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis);
                        activity.cameraControl = boundCamera.getCameraControl();
                        activity.cameraInfo = boundCamera.getCameraInfo();
                        CameraXPreviewViewTouchListener touchListener = new CameraXPreviewViewTouchListener(activity);
                        touchListener.gestureCallback = new MtCameraTouchListener(activity);
                        FrameLayout layout = activity.previewView;
                        if (layout != null) {
                            layout.setOnTouchListener(touchListener);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Log.e("NewMtCameraMaginActivity", "Use case binding failed", e);
                        return;
                    }
                }
                // The file name is ImageSaveHelper.fileName(): the current date and time, so
                // 2026-12-16 14:05:09.123 gives "Image-2026-12-16-14-05-09-123.png".
                case 10: {
                    // Saves the payload bitmap under a fixed folder and then hands the resulting
                    // path to the media scanner.
                    ImageSaveHelper helper = (ImageSaveHelper) this.target;
                    Bitmap bitmap = (Bitmap) this.payload;
                    int i = ImageSaveHelper.requestCode;
                    // Fails with a NullPointerException before any file is written if no helper
                    // was supplied.
                    Objects.requireNonNull(helper);
                    String path = ProgressHelper.saveBitmap(bitmap, "/工具箱/隐藏图制作/", ImageSaveHelper.fileName());
                    // saveBitmap returns the written path, or null when saving failed.
                    if (path != null) {
                        // The scan runs with the helper's context, and ScanListener gets both the
                        // helper and the path for its completion callback.
                        MediaScannerConnection.scanFile(helper.context, new String[]{path}, null, new ScanListener(helper, path));
                        return;
                    } else {
                        // On failure, the shared static progress dialog is dismissed here. No scan
                        // starts and no error is reported from this case.
                        ProgressHelper.dialog.dismiss();
                        return;
                    }
                }
                case 14: {
                    // Parses the JSON payload into a ShengChen and writes each field, behind a
                    // fixed label, into the detail screen's text views.
                    JSONObject json = (JSONObject) this.target;
                    ShengChenDetailActivity activity = (ShengChenDetailActivity) this.payload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The JSON is re-serialised to text and parsed by Gson. A null JSONObject
                    // becomes the text "null", which Gson parses to null, so the first getter
                    // below throws NullPointerException.
                    ShengChen shengChen = new Gson().fromJson(String.valueOf(json), ShengChen.class);
                    // Binding is re-read and null-checked before every write, so a missing binding
                    // throws NullPointerException at the first write. Views set before that keep
                    // their new text.
                    ShengChenDetailBinding shengChenDetailBinding = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding);
                    ((TextView) shengChenDetailBinding.lunarYearText).setText(Intrinsics.stringPlus("农历年份：", Long.valueOf(shengChen.getYear())));
                    ShengChenDetailBinding shengChenDetailBinding2 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding2);
                    ((TextView) shengChenDetailBinding2.lunarMonthText).setText(Intrinsics.stringPlus("农历月份：", Long.valueOf(shengChen.getMonth())));
                    ShengChenDetailBinding shengChenDetailBinding3 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding3);
                    ((TextView) shengChenDetailBinding3.lunarDayText).setText(Intrinsics.stringPlus("农历日期：", Long.valueOf(shengChen.getDay())));
                    ShengChenDetailBinding shengChenDetailBinding4 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding4);
                    ((TextView) shengChenDetailBinding4.animalText).setText(Intrinsics.stringPlus("属相：", shengChen.getAnimal()));
                    ShengChenDetailBinding shengChenDetailBinding5 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding5);
                    ((TextView) shengChenDetailBinding5.lunarMonthCnText).setText(Intrinsics.stringPlus("农历月份：", shengChen.getImonthCn()));
                    ShengChenDetailBinding shengChenDetailBinding6 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding6);
                    ((TextView) shengChenDetailBinding6.lunarDayCnText).setText(Intrinsics.stringPlus("农历日期：", shengChen.getIDayCn()));
                    ShengChenDetailBinding shengChenDetailBinding7 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding7);
                    ((TextView) shengChenDetailBinding7.solarYearText).setText(Intrinsics.stringPlus("公历年份：", Long.valueOf(shengChen.getCYear())));
                    ShengChenDetailBinding shengChenDetailBinding8 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding8);
                    ((TextView) shengChenDetailBinding8.solarMonthText).setText(Intrinsics.stringPlus("公历月份：", Long.valueOf(shengChen.getCMonth())));
                    ShengChenDetailBinding shengChenDetailBinding9 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding9);
                    ((TextView) shengChenDetailBinding9.solarDayText).setText(Intrinsics.stringPlus("公历日期：", Long.valueOf(shengChen.getCDay())));
                    ShengChenDetailBinding shengChenDetailBinding10 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding10);
                    ((TextView) shengChenDetailBinding10.ganZhiYearText).setText(Intrinsics.stringPlus("干支纪年：", shengChen.getGzYear()));
                    ShengChenDetailBinding shengChenDetailBinding11 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding11);
                    ((TextView) shengChenDetailBinding11.ganZhiMonthText).setText(Intrinsics.stringPlus("干支纪月：", shengChen.getGzMonth()));
                    ShengChenDetailBinding shengChenDetailBinding12 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding12);
                    ((TextView) shengChenDetailBinding12.ganZhiDayText).setText(Intrinsics.stringPlus("干支纪日:", shengChen.getGzDay()));
                    // The leap flag picks one of two fixed strings instead of printing the
                    // boolean.
                    if (shengChen.isLeap()) {
                        ShengChenDetailBinding shengChenDetailBinding13 = activity.binding;
                        Intrinsics.checkNotNull(shengChenDetailBinding13);
                        ((TextView) shengChenDetailBinding13.leapText).setText("是否闰月：是");
                    } else {
                        ShengChenDetailBinding shengChenDetailBinding14 = activity.binding;
                        Intrinsics.checkNotNull(shengChenDetailBinding14);
                        ((TextView) shengChenDetailBinding14.leapText).setText("是否闰月：否");
                    }
                    ShengChenDetailBinding shengChenDetailBinding15 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding15);
                    ((TextView) shengChenDetailBinding15.weekText).setText(shengChen.getNcWeek());
                    ShengChenDetailBinding shengChenDetailBinding16 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding16);
                    ((TextView) shengChenDetailBinding16.termText).setText(Intrinsics.stringPlus("是否节气：", Boolean.valueOf(shengChen.isTerm())));
                    ShengChenDetailBinding shengChenDetailBinding17 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding17);
                    ((TextView) shengChenDetailBinding17.astroText).setText(Intrinsics.stringPlus("星座：", shengChen.getAstro()));
                    // A missing eightAll object throws NullPointerException at getShu(), after all
                    // the fields above are already filled.
                    ShengChen.EightAll eightAll = shengChen.getEightAll();
                    ShengChenDetailBinding shengChenDetailBinding18 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding18);
                    ((TextView) shengChenDetailBinding18.shuText).setText(Intrinsics.stringPlus("属：", eightAll.getShu()));
                    ShengChenDetailBinding shengChenDetailBinding19 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding19);
                    ((TextView) shengChenDetailBinding19.eightText).setText(Intrinsics.stringPlus("八字：", eightAll.getEight()));
                    // Likewise, a missing fiveAll throws at getLose(), leaving the two
                    // five-element views unchanged.
                    ShengChen.FiveAll fiveAll = shengChen.getFiveAll();
                    ShengChenDetailBinding shengChenDetailBinding20 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding20);
                    ((TextView) shengChenDetailBinding20.loseText).setText(Intrinsics.stringPlus("缺：", fiveAll.getLose()));
                    ShengChenDetailBinding shengChenDetailBinding21 = activity.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding21);
                    ((TextView) shengChenDetailBinding21.fiveText).setText(Intrinsics.stringPlus("五行：", fiveAll.getFive()));
                    return;
                }
                case 15: {
                    // Deletes the activity's current note and posts a UI update.
                    AddNotesBaseBinding binding = (AddNotesBaseBinding) this.target;
                    AddNotesActivity activity = (AddNotesActivity) this.payload;
                    int defaultId = AddNotesActivity.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Without a current note, nothing is deleted and no UI update is posted.
                    if (activity.currentNotes != null) {
                        NotesInfoDao notesDao;
                        AppDataBase appDataBase = activity.database;
                        // The delete is skipped when the database or its DAO is null, but the UI
                        // update below is still posted.
                        if (appDataBase != null && (notesDao = appDataBase.getNotesInfo()) != null) {
                            NotesDbInfo notesDbInfo = activity.currentNotes;
                            Intrinsics.checkNotNull(notesDbInfo);
                            notesDao.deleteNotes(notesDbInfo);
                        }
                        // runOnUiThread sends UiUpdateRunnable kind 1 to the main thread. It runs
                        // immediately if this job is already on that thread.
                        activity.runOnUiThread(new UiUpdateRunnable(activity, 1));
                        return;
                    }
                    return;
                }
                default: {
                    // Fallback for every kind without its own case: it puts the payload string
                    // into the profile's name view.
                    JiTangActivity activity = (JiTangActivity) this.target;
                    String name = (String) this.payload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ProfileBinding profileBinding = activity.binding;
                    // A null binding throws NullPointerException before any text is set.
                    Intrinsics.checkNotNull(profileBinding);
                    profileBinding.nameText.setText(name);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler that run()
            // ends here.
            throw sneakyThrow(thrown);
        }
    }


    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and never checked at runtime, so the original
        // throwable propagates. The compiler infers T as an unchecked type, so run() needs no
        // throws clause.
        throw (T) thrown;
    }
}
