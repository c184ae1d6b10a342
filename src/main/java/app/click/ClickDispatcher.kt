/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer action, and onClick casts the target to the type that action expects and
 * runs that screen's handler on it. Most handlers read or change state kept on the target, such as
 * tap counters, selected images, camera selectors and flags. They then hand the work to background
 * threads, permission callbacks, dialogs or HTTP calls that finish it later. The dispatcher keeps
 * no state of its own beyond the two fields fixed at construction, so each action code must always
 * be paired with a target of the matching type.
 */
package app.click

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import app.common.CameraActivityBase
import permission.PermissionHelper
import app.util.ProgressHelper
import app.common.SaveClickListener
import app.http.JsonCallbackAdapter
import util.Base64Encoder
import util.ImageCompressor
import app.listeners.DatePickerListener
import app.listeners.DictionaryCallback
import app.http.ApiHost
import com.tapadoo.alerter.Alerter
import app.ocr.BankCardCallback
import app.ocr.HttpManager
import app.render.QrCodeRenderer
import app.scanimage.ScanImageFragment
import com.ralrobex.pic_toolslibrary.AboutToolActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.pic_toolslibrary.PicFeedBackActivity
import com.ralrobex.pic_toolslibrary.PictureBlurActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import com.ralrobex.pic_toolslibrary.lowpoly.StartPolyFun
import com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity
import com.ralrobex.scanlibrary.camera.CardScanActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.dialog.CameraPremissDialog
import com.ralrobex.scanlibrary.dialog.DiscernTipsDialog
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import com.ralrobex.setting.AboutToolSetActivity
import com.ralrobex.setting.PolicyToolsSetActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jiashixing.wfyidong.R
import com.ralterix.bc.FeedBackActivity
import com.ralterix.bc.QRCodeActivity
import com.ralterix.bc.ShengChenActivity
import com.ralterix.bc.WanNianLiActivity
import com.ralterix.bc.XinHuaDictionaryActivity
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

// Shared click listener for many screens; `action` selects which handler runs on `target`.
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * Every branch uses an unchecked `as` cast, so a target whose type does not match its action
     * throws ClassCastException at click time rather than when the listener is built.
     */
    override fun onClick(view: View) {
        when (action) {
            // Hidden tap counter: the count lives on the activity, not on this listener, so it
            // survives across clicks and across listener instances.
            0 -> {
                with(target as AboutToolActivity) {
                    // The tenth tap triggers the copy and resets the count to zero, so the 20th
                    // tap triggers it again, and taps 11 to 19 do nothing.
                    clickCount++
                    if (clickCount >= 10) {
                        clickCount = 0
                        var androidId: String? = ""
                        // Any failure while reading the ID is swallowed and leaves an empty
                        // string, so the clipboard and toast still run, just with no ID after the
                        // prefix.
                        try {
                            androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        } catch (e: Throwable) {
                            androidId = ""
                        }
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", androidId))
                        Toast.makeText(this, "已复制到粘贴板：" + androidId, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Only starts a permission request; the compression work continues in
            // PCCompressCallback, which is given this activity once the request resolves.
            1 -> {
                with(target as PCCompressActivity) {
                    PermissionHelper.INSTANCE
                        .request(
                            this,
                            PCCompressActivity.PCCompressCallback(this)
                        )
                }
            }

            // Swaps the two feedback panels: the first is hidden and the second shown, and nothing
            // here switches them back.
            2 -> {
                with(target as PicFeedBackActivity) {
                    findViewById<LinearLayout>(R.id.feed_back_layout_1).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.feed_back_layout_2).setVisibility(View.VISIBLE)
                }
            }

            // With no image selected, only a warning alert is shown; otherwise a progress
            // indicator appears and the blur runs on a new plain Thread so the UI thread is not
            // blocked.
            3 -> {
                with(target as PictureBlurActivity) {
                    if (selectedImage == null) {
                        val notice = Alerter.create(this)
                        notice.setTitle(R.string.温馨提示)
                        notice.setText(R.string.请先选择图片)
                        notice.setBackgroundColorInt(resources.getColor(R.color.error))
                        notice.show()
                    } else {
                        ProgressHelper.show(this)
                        Thread(PictureBlurActivity.BlurTask(this)).start()
                    }
                }
            }

            // Acts as a back button by delegating to the activity's own back handling.
            4 -> {
                with(target as PictureGreyActivity) {
                    onBackPressed()
                }
            }

            // Defers the hide-picture work to PictureHideCallback until the permission request
            // completes.
            5 -> {
                with(target as PictureHideActivity) {
                    PermissionHelper.INSTANCE
                        .request(
                            this,
                            PictureHideActivity.PictureHideCallback(this)
                        )
                }
            }

            // The processed flag lets the low-poly effect run only once per selected image: the
            // first click starts it, and later clicks just show a green prompt asking for a new
            // image.
            6 -> {
                with(target as PictureLowPolyActivity) {
                    if (selectedImage == null) {
                        val notice = Alerter.create(this)
                        notice.setTitle("温馨提示")
                        notice.setText("请先选择图片")
                        notice.setBackgroundColorInt(Color.parseColor("#F44336"))
                        notice.show()
                    } else {
                        if (!processed) {
                            ProgressHelper.show(this)
                            StartPolyFun(this).start()
                        } else {
                            val notice = Alerter.create(this)
                            notice.setTitle("温馨提示")
                            notice.setText("请重新选择图片")
                            notice.setBackgroundColorInt(Color.parseColor("#4caf50"))
                            notice.show()
                        }
                        // Set in both inner branches, so after any click with an image present the
                        // effect is blocked until something else clears the flag on the activity.
                        processed = true
                    }
                }
            }

            // The seek bar's progress is read at click time and handed to PixelTask, so moving the
            // bar after the click does not change a run already started.
            7 -> {
                with(target as PicturePixelActivity) {
                    if (selectedImage == null) {
                        val notice = Alerter.create(this)
                        notice.setTitle(R.string.温馨提示)
                        notice.setText(R.string.请先选择图片)
                        notice.setBackgroundColorInt(resources.getColor(R.color.error))
                        notice.show()
                    } else {
                        ProgressHelper.show(this)
                        // The output file is created before the task starts and is passed in
                        // together with the source bitmap and path.
                        val file = createOutputFile()
                        PixelTask(sourceBitmap, sourcePath, file, binding.seekBar.getProgress()).start()
                    }
                }
            }

            // Same guard-then-run pattern as the blur action, with the sketch filter on a new
            // Thread.
            8 -> {
                with(target as PictureSketchActivity) {
                    if (selectedImage == null) {
                        val notice = Alerter.create(this)
                        notice.setTitle(R.string.温馨提示)
                        notice.setText(R.string.请先选择图片)
                        notice.setBackgroundColorInt(resources.getColor(R.color.error))
                        notice.show()
                    } else {
                        ProgressHelper.show(this)
                        Thread(PictureSketchActivity.SketchTask(this)).start()
                    }
                }
            }

            // Watermark work starts only inside LaunchPermissionCallback once permission handling
            // is done.
            9 -> {
                with(target as WaterMarkActivity) {
                    PermissionHelper.INSTANCE
                        .request(
                            this,
                            LaunchPermissionCallback(this)
                        )
                }
            }

            // Nothing happens until a PDF has been chosen; the "please wait" toast is shown even
            // when a permission prompt follows.
            10 -> {
                with(target as PdfToImageActivity) {
                    if (selectedPdfUri != null) {
                        Toast.makeText(this, "请稍等，正在转化中", Toast.LENGTH_SHORT).show()
                        // When write storage access is missing, only the request with code 100 is
                        // made, and ExportImagesTask is not started in this click; when it is
                        // granted, the export runs straight away.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) requestPermissions(
                            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                        ) else ExportImagesTask().execute()
                    }
                }
            }

            // The result listener, if set, is told true before the activity finishes with both
            // flags false, so the listener always runs first.
            11 -> {
                with(target as CameraActivityBase) {
                    resultListener?.onResult(true)
                    finishWithResult(false, false)
                }
            }

            // Closes whatever AlertDialog this listener was attached to; the cancel button of the
            // QR preview below is wired the same way through ClickDispatcher2.
            12 -> {
                with(target as AlertDialog) {
                    dismiss()
                }
            }

            13 -> {
                with(target as BodyScanDetailsActivity) {
                    finish()
                }
            }

            // An empty or null selectPath only shows an upload prompt; otherwise the image is
            // compressed, Base64-encoded and sent to the OCR endpoint.
            14 -> {
                with(target as CardScanActivity) {
                    if (TextUtils.isEmpty(
                            selectPath
                        )
                    ) Toast.makeText(this, "请先上传图片", Toast.LENGTH_SHORT)
                        .show() else {
                        Toast.makeText(this, "正在识别请稍后", Toast.LENGTH_SHORT).show()
                        // passportType 0 selects the Hong Kong/Macau pass front; every other
                        // value, including negatives, selects the Taiwan pass front.
                        val permitType: String =
                            if (passportType == 0) "hk_mc_passport_front" else "tw_passport_front"
                        val file = ImageCompressor.compressQuality(this, selectPath)
                        val fileByteArray = ImageCompressor.readFileByBytes(file)
                        val content = Base64Encoder.encode(fileByteArray)
                        // URL-encoding is needed because Base64 output can contain '+', '/' and
                        // '=', which a form-urlencoded body would otherwise read as a space or as
                        // separators.
                        val encodedImage = URLEncoder.encode(content, "UTF-8")
                        val requestBody = RequestBody.create(
                            "application/x-www-form-urlencoded".toMediaTypeOrNull(), ("image=" + encodedImage
                                    + "&exitentrypermit_type=" + permitType)
                        )

                        // If ocrViewModel is null, no request is sent at all, even though the
                        // "recognising" toast has already been shown; results go to
                        // BankCardCallback with the view model.
                        ocrViewModel?.let {
                              HttpManager.getInstance()
                                  .post("rest/2.0/ocr/v1/HK_Macau_exitentrypermit" + "?access_token=" + tokenBean?.access_token,
                                      requestBody,
                                      BankCardCallback(it))
                        }

                    }
                }
            }

            // Toggles between cameras: only an exact match with DEFAULT_FRONT_CAMERA switches to
            // the back camera, so any other selector, including a custom one, becomes the front
            // camera.
            15 -> {
                with(target as NewCameraMagnifygActivity) {
                    cameraSelector = if ((CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector)) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
                    // Runs after the swap, so whatever startCamera reads from cameraSelector is
                    // already the new value.
                    startCamera()
                }
            }

            // Same front/back toggle as action 15, on the other magnifier activity.
            16 -> {
                with(target as NewMtCameraMaginActivity) {
                    cameraSelector = if ((CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector)) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
                    startCamera()
                }
            }

            // Same front/back toggle again, for the spyglass screen.
            17 -> {
                with(target as SpyglassToolsActivity) {
                    cameraSelector = if ((CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector)) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
                    startCamera()
                }
            }

            // The confirm listener, if any, runs before the dialog is dismissed, so it is called
            // while the dialog is still showing.
            18 -> {
                with(target as CameraPremissDialog) {
                    listener?.onConfirm()
                    dismiss()
                }
            }

            19 -> {
                with(target as DiscernTipsDialog) {
                    dismiss()
                }
            }

            // Marks every item in the scan image list as selected; nothing here ever deselects.
            20 -> {
                with(target as ScanImageFragment) {
                    setAllSelected(true)
                }
            }

            // Updates state only when an image is loaded; with none, the click is ignored.
            21 -> {
                with(target as ImgDetailsActivity) {
                    if (currentImage != null) {
                        updateState(true);
                    }
                }
            }

            // Deletes the current video, passing true and the "video_del" key through to
            // deleteVideo unchanged.
            22 -> {
                with(target as VideoDetailsActivity) {
                    deleteVideo(true, "video_del");
                }
            }

            // Same ten-tap ID copy as action 0, with its own counter on the settings about screen.
            23 -> {
                with(target as AboutToolSetActivity) {
                    clickCount++
                    if (clickCount >= 10) {
                        clickCount = 0
                        var androidId: String? = "";
                        try {
                            androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        } catch (e: Throwable) {
                            androidId = ""
                        }
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", androidId))
                        Toast.makeText(this, "已复制到粘贴板：" + androidId, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Closes the policy screen.
            24 -> {
                with(target as PolicyToolsSetActivity) {
                    finish()
                }
            }

            // Same panel swap as action 2, for the other feedback screen.
            25 -> {
                with(target as FeedBackActivity) {
                    findViewById<LinearLayout>(R.id.feed_back_layout_1).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.feed_back_layout_2).setVisibility(View.VISIBLE)
                }
            }

            // An empty QR content field only sets an inline error on the input layout; no dialog
            // is built.
            26 -> {
                with(target as QRCodeActivity) {
                    if (TextUtils.isEmpty(contentEditText.getText().toString())) {
                        contentInputLayout.setError("请输入二维码内容")
                        contentInputLayout.setErrorEnabled(true)
                    } else {
                        var dialog = MaterialAlertDialogBuilder(this).create()
                        var dialogView = View.inflate(this, R.layout.dialog_tp, null)
                        dialog.setView(dialogView)
                        dialog.show()
                        var preview = dialogView.findViewById<ImageView>(R.id.imageView)
                        var cancelButton = dialogView.findViewById<MaterialButton>(R.id.button1)
                        var saveButton = dialogView.findViewById<MaterialButton>(R.id.button2)
                        cancelButton.setText(R.string.取消)
                        cancelButton.setBackgroundColor(resources.getColor(R.color.itemBackColor))
                        saveButton.setText(R.string.保存)
                        saveButton.setBackgroundColor(resources.getColor(R.color.zts))
                        // The seek bar progress is passed as both width and height, so the QR
                        // bitmap is always square, and it may be null, in which case the preview
                        // is left empty.
                        val bmp: Bitmap? =
                            QrCodeRenderer.render(
                                contentEditText.getText().toString(),
                                sizeSeekBar.getProgress(),
                                sizeSeekBar.getProgress(),
                                foregroundColor,
                                backgroundColor,
                                logoBitmap
                            )
                        preview.setImageBitmap(bmp)
                        // Cancel closes the preview through ClickDispatcher2 with action 21; save
                        // gets the dialog and preview so it can read the rendered image.
                        cancelButton.setOnClickListener(
                            ClickDispatcher2(
                                dialog, 21
                            )
                        )
                        saveButton.setOnClickListener(SaveClickListener(this, dialog, preview))
                        // The window exists only after show() has been called above, which is why
                        // sizing comes last and why the non-null assertion holds here.
                        val dialogWindow = dialog.getWindow()!!
                        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
                        val metrics: DisplayMetrics = getResources().getDisplayMetrics()
                        // Integer division happens before the multiply: a 1080 px wide screen
                        // gives 108 * 9 = 972, and 1085 px also gives 972, because the remainder
                        // is dropped first.
                        lp.width = metrics.widthPixels / 10 * 9
                        dialogWindow.setAttributes(lp)
                    }
                }
            }

            // Builds a date picker dialog each time it is clicked, with the calendar view hidden
            // so only the picker fields show.
            27 -> {
                with(target as ShengChenActivity) {
                    val builder = android.app.AlertDialog.Builder(this)
                    val dialogView: View =
                        getLayoutInflater().inflate(R.layout.dialog_date_selector, null)
                    val datePicker = dialogView.findViewById<DatePicker>(R.id.date_picker)
                    datePicker.setCalendarViewShown(false)
                    builder.setView(dialogView)
                    builder.setTitle("选出生年月日")
                    // The confirm listener holds the picker itself, so it reads the chosen date
                    // when the button is pressed, not when the dialog is built.
                    builder.setPositiveButton("确 定", DatePickerListener(datePicker, this))
                    builder.setNegativeButton("取 消", DialogClickListener.SHENG_CHEN)
                    builder.create().show()
                }
            }

            // Closes the calendar screen.
            28 -> {
                with(target as WanNianLiActivity) {
                    finish()
                }
            }

            else -> {
                // Any action not matched above, including negative or out-of-range values, falls
                // here and requires a dictionary activity target.
                with(target as XinHuaDictionaryActivity) {
                    val callback = JsonCallbackAdapter(
                        DictionaryCallback(this)
                    )
                    // The search text is URL-encoded as UTF-8 before it is appended, so spaces and
                    // non-ASCII characters survive; an empty input sends an empty word parameter,
                    // and a null binding throws.
                    val url =
                        ApiHost.resolve("http://v.juhe.cn/xhzd/query?key=YOUR_JUHE_API_KEY&word=") + URLEncoder.encode(
                            binding!!.searchInput.getText().toString(),
                            "UTF-8"
                        )
                    val requestBuilder = Request.Builder()
                    requestBuilder.addHeader(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                    )
                    requestBuilder.url(url)
                    requestBuilder.method("GET", null)
                    requestBuilder.build()
                        .let {
                            // A new OkHttpClient is built for each click, and enqueue returns at
                            // once, with the response handed asynchronously to DictionaryCallback
                            // through the JSON adapter.
                            OkHttpClient().newCall(it)
                                .enqueue(callback)

                        }
                }
            }
        }
    }
}
