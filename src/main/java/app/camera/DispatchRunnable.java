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
     * Picks the branch in run(); target and payload must have the types that branch casts to, or
     * run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, payload, kind.
     */
    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                // get() blocks until the provider future completes; its exceptions are outside the
                // binding try and leave run() as they are.
                case 13: {
                    Future cameraProviderFuture = (ListenableFuture) this.target;
                    SpyglassToolsActivity activity = (SpyglassToolsActivity) this.payload;
                    KProperty<Object>[] properties = SpyglassToolsActivity.properties;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Object provider = cameraProviderFuture.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
                    Preview preview = new Preview.Builder().build();
                    PreviewView view = activity.previewView;
                    // A missing previewView gives a null surface provider.
                    preview.setSurfaceProvider(view == null ? null : view.getSurfaceProvider());
                    ImageCapture.Builder builder = new ImageCapture.Builder();
                    builder.setFlashMode(activity.mode);
                    builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                    activity.imageCapture = builder.build();
                    ImageAnalysis.Builder builder2 = new ImageAnalysis.Builder();
                    builder2.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    builder2.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    ImageAnalysis imageAnalysis = builder2.build();
                    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), new DispatchCallback(activity, 16));
                    try {
                        // unbindAll() runs before the new binding. Any binding failure is only logged,
                        // and the activity's camera fields keep their previous values.
                        cameraProvider.unbindAll();
                        Camera boundCamera = cameraProvider.bindToLifecycle(activity, activity.lensFacing, preview, activity.imageCapture, imageAnalysis);
                        activity.cameraControl = boundCamera.getCameraControl();
                        activity.cameraInfo = boundCamera.getCameraInfo();
                        CameraXPreviewViewTouchListener listener3 = new CameraXPreviewViewTouchListener(activity);
                        listener3.gestureCallback = new SpyglassTouchListener(activity);
                        FrameLayout layout = activity.previewView;
                        // The touch listener is attached only when previewView is present.
                        if (layout != null) {
                            layout.setOnTouchListener(listener3);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        Log.e("CameraMagnifygActivity", "Use case binding failed", e2);
                        return;
                    }
                }
                // Same binding sequence as kind 13, with a different analyzer and gesture
                // callback.
                case 11: {
                    Future cameraProviderFuture2 = (ListenableFuture) this.target;
                    NewCameraMagnifygActivity activity2 = (NewCameraMagnifygActivity) this.payload;
                    NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.companion;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture2, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(activity2, "this$0");
                    Object provider2 = cameraProviderFuture2.get();
                    Intrinsics.checkNotNullExpressionValue(provider2, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider2 = (ProcessCameraProvider) provider2;
                    Preview preview2 = new Preview.Builder().build();
                    PreviewView view2 = activity2.previewView;
                    preview2.setSurfaceProvider(view2 == null ? null : view2.getSurfaceProvider());
                    ImageCapture.Builder builder3 = new ImageCapture.Builder();
                    builder3.setFlashMode(activity2.flashMode);
                    builder3.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                    activity2.imageCapture = builder3.build();
                    ImageAnalysis.Builder builder4 = new ImageAnalysis.Builder();
                    builder4.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    builder4.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    ImageAnalysis imageAnalysis2 = builder4.build();
                    imageAnalysis2.setAnalyzer(ContextCompat.getMainExecutor(activity2), new FrameClosingAnalyzer());
                    try {
                        cameraProvider2.unbindAll();
                        Camera boundCamera2 = cameraProvider2.bindToLifecycle(activity2, activity2.lensFacing, preview2, activity2.imageCapture, imageAnalysis2);
                        activity2.cameraControl = boundCamera2.getCameraControl();
                        activity2.cameraInfo = boundCamera2.getCameraInfo();
                        CameraXPreviewViewTouchListener listener4 = new CameraXPreviewViewTouchListener(activity2);
                        listener4.gestureCallback = new CameraMagnifyTouchListener(activity2);
                        FrameLayout layout2 = activity2.previewView;
                        if (layout2 != null) {
                            layout2.setOnTouchListener(listener4);
                            return;
                        }
                        return;
                    } catch (Exception e3) {
                        Log.e("CameraMagnifygActivity", "Use case binding failed", e3);
                        return;
                    }
                }
                // Same binding sequence as kind 13, with a different analyzer and gesture
                // callback.
                case 12: {
                    Future cameraProviderFuture3 = (ListenableFuture) this.target;
                    NewMtCameraMaginActivity activity6 = (NewMtCameraMaginActivity) this.payload;
                    KProperty<Object>[] properties2 = NewMtCameraMaginActivity.properties;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture3, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(activity6, "this$0");
                    Object provider3 = cameraProviderFuture3.get();
                    Intrinsics.checkNotNullExpressionValue(provider3, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider3 = (ProcessCameraProvider) provider3;
                    Preview preview3 = new Preview.Builder().build();
                    PreviewView view3 = activity6.previewView;
                    preview3.setSurfaceProvider(view3 == null ? null : view3.getSurfaceProvider());
                    ImageCapture.Builder builder5 = new ImageCapture.Builder();
                    builder5.setFlashMode(activity6.mode);
                    builder5.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                    activity6.imageCapture = builder5.build();
                    ImageAnalysis.Builder builder6 = new ImageAnalysis.Builder();
                    builder6.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    builder6.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    ImageAnalysis imageAnalysis3 = builder6.build();
                    imageAnalysis3.setAnalyzer(ContextCompat.getMainExecutor(activity6), new DispatchCallback(activity6, 15));
                    try {
                        cameraProvider3.unbindAll();
                        Camera boundCamera3 = cameraProvider3.bindToLifecycle(activity6, activity6.lensFacing, preview3, activity6.imageCapture, imageAnalysis3);
                        activity6.cameraControl = boundCamera3.getCameraControl();
                        activity6.cameraInfo = boundCamera3.getCameraInfo();
                        CameraXPreviewViewTouchListener listener5 = new CameraXPreviewViewTouchListener(activity6);
                        listener5.gestureCallback = new MtCameraTouchListener(activity6);
                        FrameLayout layout3 = activity6.previewView;
                        if (layout3 != null) {
                            layout3.setOnTouchListener(listener5);
                            return;
                        }
                        return;
                    } catch (Exception e4) {
                        Log.e("NewMtCameraMaginActivity", "Use case binding failed", e4);
                        return;
                    }
                }
                // The file name is ImageSaveHelper.fileName(): the current date and time, so
                // 2026-12-16 14:05:09.123 gives "Image-2026-12-16-14-05-09-123.png".
                case 10: {
                    ImageSaveHelper helper = (ImageSaveHelper) this.target;
                    Bitmap bitmap = (Bitmap) this.payload;
                    int i = ImageSaveHelper.requestCode;
                    Objects.requireNonNull(helper);
                    String screeshot = ProgressHelper.saveBitmap(bitmap, "/工具箱/隐藏图制作/", ImageSaveHelper.fileName());
                    // A null path means the save gave no file; only the progress dialog is
                    // dismissed, and no scan runs.
                    if (screeshot != null) {
                        MediaScannerConnection.scanFile(helper.context, new String[]{screeshot}, null, new ScanListener(helper, screeshot));
                        return;
                    } else {
                        ProgressHelper.dialog.dismiss();
                        return;
                    }
                }
                case 14: {
                    JSONObject json = (JSONObject) this.target;
                    ShengChenDetailActivity activity3 = (ShengChenDetailActivity) this.payload;
                    Intrinsics.checkNotNullParameter(activity3, "this$0");
                    // A null json becomes the text "null", which Gson parses to a null result.
                    ShengChen chen = new Gson().fromJson(String.valueOf(json), ShengChen.class);
                    ShengChenDetailBinding shengChenDetailBinding = activity3.binding;
                    // binding is checked again before every write, and checkNotNull throws if it
                    // has become null.
                    Intrinsics.checkNotNull(shengChenDetailBinding);
                    ((TextView) shengChenDetailBinding.lunarYearText).setText(Intrinsics.stringPlus("农历年份：", Long.valueOf(chen.getYear())));
                    ShengChenDetailBinding shengChenDetailBinding2 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding2);
                    ((TextView) shengChenDetailBinding2.lunarMonthText).setText(Intrinsics.stringPlus("农历月份：", Long.valueOf(chen.getMonth())));
                    ShengChenDetailBinding shengChenDetailBinding3 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding3);
                    ((TextView) shengChenDetailBinding3.lunarDayText).setText(Intrinsics.stringPlus("农历日期：", Long.valueOf(chen.getDay())));
                    ShengChenDetailBinding shengChenDetailBinding4 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding4);
                    ((TextView) shengChenDetailBinding4.animalText).setText(Intrinsics.stringPlus("属相：", chen.getAnimal()));
                    ShengChenDetailBinding shengChenDetailBinding5 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding5);
                    ((TextView) shengChenDetailBinding5.lunarMonthCnText).setText(Intrinsics.stringPlus("农历月份：", chen.getImonthCn()));
                    ShengChenDetailBinding shengChenDetailBinding6 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding6);
                    ((TextView) shengChenDetailBinding6.lunarDayCnText).setText(Intrinsics.stringPlus("农历日期：", chen.getIDayCn()));
                    ShengChenDetailBinding shengChenDetailBinding7 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding7);
                    ((TextView) shengChenDetailBinding7.solarYearText).setText(Intrinsics.stringPlus("公历年份：", Long.valueOf(chen.getCYear())));
                    ShengChenDetailBinding shengChenDetailBinding8 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding8);
                    ((TextView) shengChenDetailBinding8.solarMonthText).setText(Intrinsics.stringPlus("公历月份：", Long.valueOf(chen.getCMonth())));
                    ShengChenDetailBinding shengChenDetailBinding9 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding9);
                    ((TextView) shengChenDetailBinding9.solarDayText).setText(Intrinsics.stringPlus("公历日期：", Long.valueOf(chen.getCDay())));
                    ShengChenDetailBinding shengChenDetailBinding10 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding10);
                    ((TextView) shengChenDetailBinding10.ganZhiYearText).setText(Intrinsics.stringPlus("干支纪年：", chen.getGzYear()));
                    ShengChenDetailBinding shengChenDetailBinding11 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding11);
                    ((TextView) shengChenDetailBinding11.ganZhiMonthText).setText(Intrinsics.stringPlus("干支纪月：", chen.getGzMonth()));
                    ShengChenDetailBinding shengChenDetailBinding12 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding12);
                    ((TextView) shengChenDetailBinding12.ganZhiDayText).setText(Intrinsics.stringPlus("干支纪日:", chen.getGzDay()));
                    if (chen.isLeap()) {
                        ShengChenDetailBinding shengChenDetailBinding13 = activity3.binding;
                        Intrinsics.checkNotNull(shengChenDetailBinding13);
                        ((TextView) shengChenDetailBinding13.leapText).setText("是否闰月：是");
                    } else {
                        ShengChenDetailBinding shengChenDetailBinding14 = activity3.binding;
                        Intrinsics.checkNotNull(shengChenDetailBinding14);
                        ((TextView) shengChenDetailBinding14.leapText).setText("是否闰月：否");
                    }
                    ShengChenDetailBinding shengChenDetailBinding15 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding15);
                    ((TextView) shengChenDetailBinding15.weekText).setText(chen.getNcWeek());
                    ShengChenDetailBinding shengChenDetailBinding16 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding16);
                    ((TextView) shengChenDetailBinding16.termText).setText(Intrinsics.stringPlus("是否节气：", Boolean.valueOf(chen.isTerm())));
                    ShengChenDetailBinding shengChenDetailBinding17 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding17);
                    ((TextView) shengChenDetailBinding17.astroText).setText(Intrinsics.stringPlus("星座：", chen.getAstro()));
                    ShengChen.EightAll eightAll = chen.getEightAll();
                    ShengChenDetailBinding shengChenDetailBinding18 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding18);
                    ((TextView) shengChenDetailBinding18.shuText).setText(Intrinsics.stringPlus("属：", eightAll.getShu()));
                    ShengChenDetailBinding shengChenDetailBinding19 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding19);
                    ((TextView) shengChenDetailBinding19.eightText).setText(Intrinsics.stringPlus("八字：", eightAll.getEight()));
                    ShengChen.FiveAll fiveAll = chen.getFiveAll();
                    ShengChenDetailBinding shengChenDetailBinding20 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding20);
                    ((TextView) shengChenDetailBinding20.loseText).setText(Intrinsics.stringPlus("缺：", fiveAll.getLose()));
                    ShengChenDetailBinding shengChenDetailBinding21 = activity3.binding;
                    Intrinsics.checkNotNull(shengChenDetailBinding21);
                    ((TextView) shengChenDetailBinding21.fiveText).setText(Intrinsics.stringPlus("五行：", fiveAll.getFive()));
                    return;
                }
                // The delete runs only when currentNotes, the database and its DAO are all
                // non-null. The UI update is posted whenever currentNotes is non-null, even if the
                // delete was skipped.
                case 15: {
                    AddNotesBaseBinding binding = (AddNotesBaseBinding) this.target;
                    AddNotesActivity activity4 = (AddNotesActivity) this.payload;
                    int defaultId = AddNotesActivity.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    Intrinsics.checkNotNullParameter(activity4, "this$0");
                    if (activity4.currentNotes != null) {
                        NotesInfoDao notesInfo;
                        AppDataBase appDataBase = activity4.database;
                        if (appDataBase != null && (notesInfo = appDataBase.getNotesInfo()) != null) {
                            NotesDbInfo notesDbInfo = activity4.currentNotes;
                            Intrinsics.checkNotNull(notesDbInfo);
                            notesInfo.deleteNotes(notesDbInfo);
                        }
                        // The delete runs on the calling thread; only the follow-up UI change is
                        // posted to the main thread.
                        activity4.runOnUiThread(new UiUpdateRunnable(activity4, 1));
                        return;
                    }
                    return;
                }
                // Every kind not listed above, including values outside 0 to 15, is treated as a
                // name update on JiTangActivity.
                default: {
                    JiTangActivity activity5 = (JiTangActivity) this.target;
                    String name2 = (String) this.payload;
                    Intrinsics.checkNotNullParameter(activity5, "this$0");
                    ProfileBinding profileBinding = activity5.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    profileBinding.nameText.setText(name2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing it through sneakyThrow lets checked exceptions,
            // such as those from Future.get() in kinds 11 to 13, leave run() unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }


    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the erased cast never fails at runtime.
        throw (T) thrown;
    }
}
