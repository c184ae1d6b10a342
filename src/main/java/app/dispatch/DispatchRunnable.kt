package app.dispatch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.motion.widget.c_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.journeyapps.barcodescanner.a_2
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.ralterix.bc.WanNianLiActivity
import com.ralterix.bc.XinHuaDictionaryActivity
import com.ralterix.bc.bean.WanNianLi
import com.ralterix.bc.bean.XinHua
import com.ralterix.bc.new_.NBAInfoActivity
import app.click.PictureHideListener
import adapter.NbaDayAdapter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Future
import app.camera.x0_2
import org.json.JSONObject
import u.a1_2
import u.e1_2
import u.h1_2
import u.k_2
import u.q0
import u.r0_2
import u.v1_2
import u.w1_2
import u.z_2
import v.s0_2
import v.w_2
import v.x_2

/**
 * Runs one of several unrelated actions chosen by kind. Each kind expects a specific pair of types
 * in target and arg, so a mismatched pair fails with a ClassCastException only when run. Any kind
 * other than 0 to 22 falls through to the final branch.
 */
class DispatchRunnable(
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val worker = target as SerialTaskQueue.Worker
                val runnable = arg as Runnable
                try {
                    runnable.run()
                } finally {
                    // Runs in finally so the queue keeps advancing even when the task throws. The
                    // exception still propagates after the next task has been started.
                    worker.runNext()
                }
            }

            1 -> {
                val control = target as o.j_2
                val list = arg as List<v.t_2>?
                control.u(list)
            }

            2 -> {
                val control = target as o.j_2
                val completer = arg as g0.b_2.a_2<Void?>?
                val session = control.i

                // When the session is inactive, the completer is failed and no request is
                // submitted. A null completer is skipped.
                if (!session.d) {
                    completer?.c(u.j_2.a_2("Camera is not active."))
                    return
                }

                val builder = v.t_2.a_2()
                builder.c = 1
                builder.e = true

                val s0_ = s0_2.B()

                val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                // option id is built from the capture request key's name
                s0_.D(
                    v.b_2<Any>("camera2.captureRequest.option." + key.name, Any::class.java, key),
                    w_2.c_2.OPTIONAL, 1
                )
                val config = v.w0_2.A(s0_)
                builder.c(n.a_2(config))

                builder.b(x0_2(session, completer))

                // Exactly one request is submitted, wrapped in a single-element list.
                session.a.u(
                    Collections.singletonList(
                        builder.d()
                    )
                )
            }

            3 -> {
                val source = target as v.e_2
                val value = arg as v.g_2?
                source.b(value)
            }

            4 -> {
                val camera = target as o.q_2
                val useCase = arg as w1_2
                // Logs before the camera state is touched, so the message appears even if the
                // later calls throw.
                camera.p("Use case " + useCase + " INACTIVE", null)
                camera.g.f(useCase.f() + useCase.hashCode())
                camera.A()
            }

            5 -> {
                val surface = target as Surface
                val texture = arg as SurfaceTexture
                // The surface is released before the texture it draws into.
                surface.release()
                texture.release()
            }

            6 -> {
                val camera = target as o.q_2
                val collection = arg as Collection<w1_2>?
                try {
                    camera.z(collection)
                } finally {
                    // Runs in finally so camera.l.n() happens even when camera.z throws.
                    camera.l.n()
                }
            }

            7 -> {
                val cameraX = target as u.u_2
                val completer = arg as g0.b_2.a_2<Void?>?

                if (cameraX.f != null) {
                    val extro = cameraX.d
                    if (extro is k_2) {
                        val extro_: k_2 = (extro as k_2)
                        // The check and the shutdown run under extro_.g, so another holder of that
                        // lock never sees them interleaved.
                        synchronized(extro_.g) {
                            if (!extro_.h.isShutdown) {
                                extro_.h.shutdown()
                            }
                        }
                    }
                    cameraX.f.quit()
                    // Completes only after quit() has been requested. A null completer throws
                    // here.
                    completer!!.a(null)
                }
            }

            8 -> {
                val capture: q0 = target as q0
                val callback = arg as q0.j_2

                // The callback always receives a failure on this path. Capture is never attempted.
                val exception = a1_2(
                    4, "Not bound to a valid Camera [" + capture + "]",
                    null
                )

                (callback as u.s0_2).d.a(exception)
            }

            9 -> {
                val saver: e1_2 = target as e1_2
                val uri: Uri? = arg as Uri?
                val callback = (saver.k as r0_2)
                val results = q0.m_2(uri)
                callback.a.b(results)
            }

            10 -> {
                val transformation = arg as v1_2.g_2?
                ((target as v1_2.h_2) as o.q0).a(transformation)
            }

            11 -> (target as a1.a_2).b(u.f_2(3, arg as Surface?))
            12 -> {
                val repository: v.o_2 = target as v.o_2
                val camera: v.n_2? = arg as v.n_2?
                synchronized(repository.a) {
                    repository.c.remove(camera)
                    if (repository.c.isEmpty()) {
                        // If e is null when the set becomes empty, this throws
                        // NullPointerException. So e must be set before the last camera can be
                        // removed.
                        Objects.requireNonNull(repository.e)
                        repository.e!!.a(null)
                        // Clearing e and d after completion means a later release cycle starts
                        // with fresh state instead of reusing a completed completer.
                        repository.e = null
                        repository.d = null
                    }
                }
            }

            13 -> {
                val surface = target as x_2
                val stackTrace: String? = arg as String?
                try {
                    // Blocks until the termination future finishes. Only a normal completion
                    // decrements the shared count h.
                    surface.e.get()
                    surface.f(
                        "Surface terminated",
                        x_2.h.decrementAndGet(), x_2.g.get()
                    )
                } catch (e: Exception) {
                    h1_2.b(
                        "DeferrableSurface", "Unexpected surface termination for "
                                + surface + "\nStack Trace:\n" + stackTrace, null
                    )
                    // Reads c and b under surface.a so the message shows a consistent pair, then
                    // rethrows with the original exception as the cause.
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface " + "%s [closed: %b, use_count: %s] terminated with" +
                                        " unexpected exception.", surface, surface.c, surface.b
                            ), e
                        )
                    }
                }
            }

            14 -> {
                val provider = target as PreviewView.a
                val request = arg as v1_2?
                // forwards the request through the enclosing preview view
                (provider.`this$0`.q as PreviewView.a).a(request)
            }

            15 -> {
                val fixedRowContainer: c_2 = target as c_2
                val viewArr = arg as Array<View>?
                if (fixedRowContainer.p != -1) {
                    for (view in viewArr!!) {
                        view.setTag(fixedRowContainer.p, System.nanoTime())
                    }
                }
                if (fixedRowContainer.q != -1) {
                    for (view2 in viewArr!!) {
                        view2.setTag(fixedRowContainer.q, null)
                    }
                }
            }

            16 -> {
                val listener = target as PictureHideListener
                val bitmap = arg as Bitmap?
                Thread(o.e_2(listener, bitmap, 10)).start()
                val activity = listener.activity
                activity.isSaving = true
                activity.isChanged = true
            }

            17 -> {
                val future: Future<*> = target as q6.a_2<*>
                val newMtCameraMaginActivity = arg as NewMtCameraMaginActivity
                // get() blocks the calling thread until focusing finishes. Any failure is only
                // logged and neither focus callback runs, including the case where focusImageView
                // is null.
                try {
                    val result = future.get() as z_2
                    if (result.a) {
                        val fI: FocusImageView = newMtCameraMaginActivity.focusImageView!!
                        fI.onFocusSuccess()
                        return
                    }
                    val fI: FocusImageView = newMtCameraMaginActivity.focusImageView!!
                    fI.onFocusFailed()
                } catch (e: Exception) {
                    Log.e("NewMtCameraMaginActivity", e.toString())
                }
            }

            18 -> {
                val future2: Future<*> = target as q6.a_2<*>
                val cameraMaginifygActivity = arg as SpyglassToolsActivity
                // get() blocks the calling thread until focusing finishes. Any failure is only
                // logged and neither focus callback runs, including the case where focusImageView
                // is null.
                try {
                    val result = future2.get() as z_2
                    if (result.a) {
                        val fI2: FocusImageView = cameraMaginifygActivity.focusImageView!!
                        fI2.onFocusSuccess()
                        return
                    }
                    val fI2: FocusImageView = cameraMaginifygActivity.focusImageView!!
                    fI2.onFocusFailed()
                } catch (e2: Exception) {
                    Log.e("CameraMagnifygActivity", e2.toString())
                }
            }

            19 -> {
                val callback = target as a_2.a
                val barcodeResult = arg as fb.b_2
                // the capture manager that owns the callback
                val manager: a_2 = callback.`this$0`
                var imagePath: String? = null
                // The frame image is produced only when manager.d is set. Otherwise the intent
                // carries no image path.
                if (manager.d) {
                    val sourceData = barcodeResult.b
                    val rawData = sourceData.a
                    val rect = Rect(0, 0, rawData.b, rawData.c)
                    val rawData2 = sourceData.a
                    val stream = ByteArrayOutputStream()
                    YuvImage(
                        rawData2.a,
                        sourceData.b,
                        rawData2.b,
                        rawData2.c,
                        null
                    ).compressToJpeg(rect, 90, stream)
                    val byteArray = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // Each dimension is halved, so the pixel count drops to a quarter. For
                    // example, a 1920x1080 frame decodes to 960x540.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(
                        byteArray, 0, byteArray.size,
                        options
                    )
                    // Rotation is applied only for a nonzero angle. A 90 degree turn swaps width
                    // and height, so 960x540 becomes 540x960.
                    if (sourceData.c != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(sourceData.c.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width,
                            bitmap.height, matrix, false
                        )
                    }

                    try {
                        // The file goes in the activity's cache directory with a generated unique
                        // name, so repeated scans never overwrite each other.
                        val createTempFile = File.createTempFile(
                            "barcodeimage", ".jpg", manager.a.cacheDir
                        )
                        val fileOutputStream = FileOutputStream(createTempFile)
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG, 100,
                            fileOutputStream
                        )
                        fileOutputStream.close()
                        imagePath = createTempFile.absolutePath
                    } catch (e_io: IOException) {
                        // On failure imagePath stays null, and the intent is still returned
                        // without the image path extra.
                        Log.w("a", "Unable to create temporary file and store bitmap! $e_io")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)

                val result = barcodeResult.a
                intent.putExtra("SCAN_RESULT", result.a)
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString())
                val resultBytes = result.b
                run {

                    // Null or empty raw bytes are left out of the intent rather than sent as an
                    // empty array.
                    if (resultBytes != null) {
                        if (resultBytes.isNotEmpty()) {
                            intent.putExtra("SCAN_RESULT_BYTES", resultBytes)
                        }
                    }
                    val map = result.e
                    if (map != null) {
                        var extensionKey: z6.o_2 = z6.o_2.UPC_EAN_EXTENSION
                        if (map.containsKey(extensionKey)) {
                            intent.putExtra(
                                "SCAN_RESULT_UPC_EAN_EXTENSION",
                                map.get(extensionKey).toString()
                            )
                        }
                        var orientation: Number? =
                            map.get(z6.o_2.ORIENTATION) as Number?
                        if (orientation != null) {
                            intent.putExtra(
                                "SCAN_RESULT_ORIENTATION", orientation.toInt()
                            )
                        }
                        var errorCorrectionLevel: String? =
                            map.get(z6.o_2.ERROR_CORRECTION_LEVEL) as String?
                        if (errorCorrectionLevel != null) {
                            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                        }

                        var byteSegments: Iterable<ByteArray>? = map.get(z6.o_2.BYTE_SEGMENTS)
                                as Iterable<ByteArray>?
                        if (byteSegments != null) {
                            var i = 0
                            var segments = byteSegments as Iterable<*>
                            // Segments are numbered from 0 in iteration order, for example
                            // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                            for (item in segments) {
                                var segment = item as ByteArray
                                intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", segment)
                                i++
                            }
                        }
                    }
                }
                imagePath?.let {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", it)
                }
                // The result is set before manager.a() is called, so it is already in place when
                // that call runs.
                manager.a.setResult(-1, intent)
                manager.a()
            }

            20 -> {
                val cameraInstance = target as CameraInstance
                val previewCallback = arg as gb.j_2?
                if (!cameraInstance.f) {
                    Log.d("CameraInstance", "Camera is closed, not requesting preview")
                    return
                }
                cameraInstance.a.b(o.k_2(cameraInstance, previewCallback, 14))
            }

            21 -> {
                val wanNianLi = target as WanNianLi
                val WanNianLiActivity = arg as WanNianLiActivity
                // The holiday row is shown only when the holiday text is non-empty. The
                // description row follows the same rule below.
                if (TextUtils.isEmpty(wanNianLi.holiday)) {
                    WanNianLiActivity.binding!!.holidayView.setVisibility(View.GONE)
                } else {
                    WanNianLiActivity.binding!!.holidayView.setVisibility(View.VISIBLE)
                }
                WanNianLiActivity.binding!!.avoidText.setText(wanNianLi.avoid)
                WanNianLiActivity.binding!!.animalsYearText.setText("属相：" + wanNianLi.animalsYear)
                if (!TextUtils.isEmpty(wanNianLi.desc)) {
                    WanNianLiActivity.binding!!.descText.setText("假日描述：" + wanNianLi.desc)
                    WanNianLiActivity.binding!!.descView.setVisibility(View.VISIBLE)
                } else {
                    WanNianLiActivity.binding!!.descView.setVisibility(View.GONE)
                }
                WanNianLiActivity.binding!!.weekdayText.setText("星期：" + wanNianLi.weekday)
                WanNianLiActivity.binding!!.suitText.setText(wanNianLi.suit)
                WanNianLiActivity.binding!!.lunarText.setText("纪年：" + wanNianLi.lunarYear + " " + wanNianLi.lunar)
            }

            22 -> {
                val jSONObject = target as JSONObject?
                val XinHuaDictionaryActivity = arg as XinHuaDictionaryActivity
                val xinHua =
                    r6.h_2().b(jSONObject.toString(), XinHua::class.java)
                (XinHuaDictionaryActivity.binding!!.ziText as TextView).text = "字：" + xinHua.zi
                (XinHuaDictionaryActivity.binding!!.pyText as TextView).text = "拼音：" + xinHua.py
                (XinHuaDictionaryActivity.binding!!.wubiText as TextView).text = "五笔：" + xinHua.wubi
                (XinHuaDictionaryActivity.binding!!.pinyinText as TextView).text = "读音：" + xinHua.pinyin
                (XinHuaDictionaryActivity.binding!!.bushouText as TextView).text = "部首：" + xinHua.bushou
                (XinHuaDictionaryActivity.binding!!.bihuaText as TextView).text = "笔画：" + xinHua.bihua
                (XinHuaDictionaryActivity.binding!!.jijieText as TextView).text = "简解：" + xinHua.jijie
                (XinHuaDictionaryActivity.binding!!.xiangjieText as TextView).text = "详解：" + xinHua.xiangjie
            }

            else -> {
                val nBAInfoActivity = target as NBAInfoActivity
                val listImageBeans = arg as ArrayList<*>
                val nbaDayAdapter =
                    NbaDayAdapter(nBAInfoActivity, listImageBeans)
                // When binding is null, neither the layout manager nor the adapter is set.
                val recyclerView: RecyclerView? =
                    if (nBAInfoActivity.binding == null) null else nBAInfoActivity.binding!!.nbaList
                recyclerView?.layoutManager = LinearLayoutManager(nBAInfoActivity)
                val recyclerView2: RecyclerView? =
                    if (nBAInfoActivity.binding == null) null else nBAInfoActivity.binding!!.nbaList
                // The layout manager is assigned before the adapter.
                recyclerView2?.adapter = nbaDayAdapter
            }
        }
    }
}
