/*
 * Routes a click to one of many actions, chosen by the integer code fixed when the listener is
 * built. Each branch casts the stored target to the one activity, fragment or dialog class that
 * code expects. A code that doesn't match its target's type fails with a ClassCastException only
 * when the view is clicked. The actions include closing screens, opening document and image
 * pickers, asking for permissions, starting background work behind a progress indicator, building
 * a color picker dialog by hand, copying text to the clipboard and sending an HTTP query. Any code
 * outside 0 to 28 falls through to the final branch.
 */
package app.click

import android.content.ClipboardManager
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import app.camera.DispatchCallback
import com.ralrobex.pic_toolslibrary.AboutToolActivity
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.pic_toolslibrary.PicFeedBackActivity
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.pic_toolslibrary.PictureBlurActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity
import com.ralrobex.pic_toolslibrary.PictureNineActivity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.pic_toolslibrary.pdf.AddPasswordToPdfActivity
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity
import com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity
import com.ralrobex.pic_toolslibrary.utils.PremissDialog
import com.ralrobex.scanlibrary.camera.CardScanActivity
import com.ralrobex.scanlibrary.dialog.CameraPremissDialog
import com.ralrobex.scanlibrary.dialog.DiscernTipsDialog
import com.ralrobex.scanlibrary.img.ImageSourceActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.scanlibrary.img.PeoplePicActivity
import com.ralrobex.scanlibrary.img.PicStyleActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import com.ralrobex.setting.AboutToolSetActivity
import com.ralrobex.setting.FeedBackSettingActivity
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.Utils
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.flask.colorpicker.builder.ColorPickerDialogBuilder.PositiveButtonListener
import com.flask.colorpicker.builder.ColorWheelRendererBuilder
import com.flask.colorpicker.slider.AlphaSlider
import com.flask.colorpicker.slider.LightnessSlider
import com.google.android.material.textfield.TextInputLayout
import com.jiashixing.wfyidong.R
import com.ralterix.bc.ChePaiSearchActivity
import com.ralterix.bc.ChineseZodiacDetailsActivity
import com.ralterix.bc.FeedBackActivity
import app.listeners.ChePaiSearchCallback
import app.http.ApiHost
import app.http.JsonCallbackAdapter
import com.tapadoo.alerter.Alerter
import okhttp3.OkHttpClient
import okhttp3.Request
import app.scanimage.ScanImageFragment
import app.util.ProgressHelper
import settings.SettingsFragment
import permission.PermissionHelper
import tools.ViewUtils

/**
 * Pairs an arbitrary target object with a branch selector. Both are public JVM fields and never
 * change after construction, so one instance always performs the same action. The target is held
 * strongly for as long as the view keeps this listener.
 */
class MultiClickListener(
    @JvmField val target: Any?,
    @JvmField val code: Int
) : View.OnClickListener {

    /**
     * Only the code 1 branch uses the clicked view, taking its context for the dialog. Every other
     * branch works only from the target.
     */
    override fun onClick(v: View) {
        // Each branch uses an unchecked `as` cast, so a null target or a target of the wrong class
        // throws here instead of doing nothing.
        when (code) {
            0 -> {
                val activity = target as AboutToolActivity
                activity.finish()
            }
            1 -> {
                // The dialog builder is given the clicked view's context, while strings and colors
                // come from the activity.
                val activity = target as ColorPictureActivity
                val context = v.context
                // The local sorts in this branch have no effect on the dialog.
                val values = intArrayOf(1, 2, 3)
                for (i in 1 until 3) {
                    val key = values[i]
                    var j = i - 1
                    while (j >= 0 && key < values[j]) {
                        values[j + 1] = values[j]
                        j--
                    }
                    values[j + 1] = key
                }
                // The builder's fields are set directly below, and this branch then adds the
                // slider and edit views to pickerContainer itself before creating the dialog.
                val dialogBuilder = ColorPickerDialogBuilder(context)
                val title = activity.getString(R.string.图片颜色)
                val values1 = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = values1[i]
                    var j = i - 1
                    while (j >= 0 && key < values1[j]) {
                        values1[j + 1] = values1[j]
                        j--
                    }
                    values1[j + 1] = key
                }
                dialogBuilder.alertBuilder.setTitle(title)
                // The activity's current fillColor becomes the first initial color. It must be
                // stored before startOffset and startColor read initialColors further down.
                val color = activity.fillColor
                val values2 = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = values2[i]
                    var j = i - 1
                    while (j >= 0 && key < values2[j]) {
                        values2[j + 1] = values2[j]
                        j--
                    }
                    values2[j + 1] = key
                }
                dialogBuilder.initialColors[0] = color
                val values3 = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = values3[i]
                    var j = i - 1
                    while (j >= 0 && key < values3[j]) {
                        values3[j + 1] = values3[j]
                        j--
                    }
                    values3[j + 1] = key
                }
                // The flower-shaped wheel is drawn at density 12, which sets how many color
                // samples the wheel shows.
                val renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                dialogBuilder.colorPickerView.setRenderer(renderer)
                dialogBuilder.colorPickerView.setDensity(12)
                val selectedListener = ColorWaterMarkCallback.COLOR_PICTURE
                val values4 = intArrayOf(1, 2, 3)
                for (i in 1 until 3) {
                    val key = values4[i]
                    var j = i - 1
                    while (j >= 0 && key < values4[j]) {
                        values4[j + 1] = values4[j]
                        j--
                    }
                    values4[j + 1] = key
                }
                // The listener is called as the selection changes; committing the choice is
                // handled separately by the positive button.
                dialogBuilder.colorPickerView.addOnColorSelectedListener(selectedListener)
                val confirm = activity.getString(R.string.确定)
                // The activity and the literal 11 are passed to DispatchCallback unchanged.
                // PositiveButtonListener gets both the builder and this callback.
                val onPicked = DispatchCallback(activity, 11)
                dialogBuilder.alertBuilder.setPositiveButton(confirm, PositiveButtonListener(dialogBuilder, onPicked))
                val cancel = activity.getString(R.string.取消)
                // The cancel button gets a shared constant listener instead of a new object per
                // click.
                val cancelListener = DialogClickListener.COLOR_PICTURE
                val values5 = intArrayOf(1, 2, 3)
                for (i in 1 until 3) {
                    val key = values5[i]
                    var j = i - 1
                    while (j >= 0 && key < values5[j]) {
                        values5[j + 1] = values5[j]
                        j--
                    }
                    values5[j + 1] = key
                }
                dialogBuilder.alertBuilder.setNegativeButton(cancel, cancelListener)
                // These two flags are read again at the alpha slider and color edit checks. With
                // true and false as set here, the edit field is added and the alpha slider is not.
                dialogBuilder.colorEditEnabled = true
                val values6 = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = values6[i]
                    var j = i - 1
                    while (j >= 0 && key < values6[j]) {
                        values6[j + 1] = values6[j]
                        j--
                    }
                    values6[j + 1] = key
                }
                dialogBuilder.alphaSliderEnabled = false
                val editTextColor = activity.resources.getColor(R.color.editTextColor)
                dialogBuilder.colorPickerView.setColorEditTextColor(editTextColor)
                val dialogContext = dialogBuilder.alertBuilder.context
                val pickerView = dialogBuilder.colorPickerView
                val initialColors = dialogBuilder.initialColors
                // startOffset is worked out from the same initialColors array, so the picker opens
                // on the color stored from fillColor.
                pickerView.setInitialColors(initialColors, dialogBuilder.startOffset(initialColors))
                dialogBuilder.colorPickerView.setShowBorder(true)
                // Each slider spans the container width with the default slider height.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.dimensionAsPx(dialogContext, R.dimen.default_slider_height)
                )
                // The lightness slider is made with the dialog's own context, added to the
                // container, linked to the picker and then set to the start color. Linking it lets
                // the picker and the slider update each other.
                dialogBuilder.lightnessSlider = LightnessSlider(dialogContext)
                dialogBuilder.lightnessSlider.setLayoutParams(params)
                dialogBuilder.pickerContainer.addView(dialogBuilder.lightnessSlider)
                dialogBuilder.colorPickerView.setLightnessSlider(dialogBuilder.lightnessSlider)
                dialogBuilder.lightnessSlider.setColor(dialogBuilder.startColor(dialogBuilder.initialColors))
                dialogBuilder.lightnessSlider.setShowBorder(true)
                // This runs only when alphaSliderEnabled is true. With the false value set above,
                // no alpha slider is created.
                if (dialogBuilder.alphaSliderEnabled) {
                    val alphaParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ColorPickerDialogBuilder.dimensionAsPx(dialogContext, R.dimen.default_slider_height)
                    )
                    dialogBuilder.alphaSlider = AlphaSlider(dialogContext)
                    dialogBuilder.alphaSlider.setLayoutParams(alphaParams)
                    dialogBuilder.pickerContainer.addView(dialogBuilder.alphaSlider)
                    dialogBuilder.colorPickerView.setAlphaSlider(dialogBuilder.alphaSlider)
                    dialogBuilder.alphaSlider.setColor(dialogBuilder.startColor(dialogBuilder.initialColors))
                    dialogBuilder.alphaSlider.setShowBorder(true)
                }
                if (dialogBuilder.colorEditEnabled) {
                    // The 8 dp top and bottom margins separate the field from the sliders.
                    val editParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    editParams.setMargins(
                        ViewUtils.dp2px(dialogContext, 0.0f), ViewUtils.dp2px(dialogContext, 8.0f),
                        ViewUtils.dp2px(dialogContext, 0.0f), ViewUtils.dp2px(dialogContext, 8.0f)
                    )
                    val editView = View.inflate(dialogContext, R.layout.color_edit, null)
                    val layout = editView.findViewById<TextInputLayout>(R.id.textInputLayout)
                    dialogBuilder.colorEdit = editView.findViewById<EditText>(R.id.textInputEditText)
                    // This filter array is replaced a few lines down, so the filters that stay in
                    // effect are AllCaps plus the length limit.
                    dialogBuilder.colorEdit.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
                    dialogBuilder.colorEdit.setSingleLine()
                    dialogBuilder.colorEdit.setVisibility(View.GONE)
                    // Example: without alpha the limit is 7, room for a leading # and six hex
                    // digits; with alpha it is 9, adding two digits for the alpha channel.
                    val maxLength = if (dialogBuilder.alphaSliderEnabled) 9 else 7
                    dialogBuilder.colorEdit.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(maxLength)))
                    // The TextInputLayout wrapper is added, not the EditText, so the field keeps
                    // its input layout. The 8 dp margins apply to the wrapper.
                    dialogBuilder.pickerContainer.addView(layout, editParams)
                    // The text is filled in from the same start color the slider got, in the hex
                    // form that matches the alpha setting.
                    dialogBuilder.colorEdit.setText(
                        Utils.getHexString(
                            dialogBuilder.startColor(dialogBuilder.initialColors),
                            dialogBuilder.alphaSliderEnabled
                        )
                    )
                    // Linking the edit field lets typed hex values and wheel selections update
                    // each other.
                    dialogBuilder.colorPickerView.setColorEdit(dialogBuilder.colorEdit)
                }
                // create() builds the dialog only now, after every view has been added to the
                // container.
                dialogBuilder.alertBuilder.create().show()
            }
            2 -> {
                val activity = target as PCCompressActivity
                // onBackPressed is used instead of finish, so any back handling in the activity
                // still runs.
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as PicFeedBackActivity
                activity.finish()
            }
            4 -> {
                val activity = target as PicToolsSettingActivity
                // The two extras carry resolved string resources under the keys TITLE and CONTENT.
                // These keys must match what the receiving activity reads.
                val intent = Intent(activity, PolicyToolsActivity::class.java)
                intent.putExtra("TITLE", activity.getString(R.string.user_agreement))
                intent.putExtra("CONTENT", activity.getString(R.string.user_url))
                activity.startActivity(intent)
            }
            5 -> {
                val activity = target as PictureBlurActivity
                // Nothing happens here beyond the request. Any further work goes on in the nested
                // PermissionCallback, which gets the activity.
                PermissionHelper.INSTANCE.request(activity, PictureBlurActivity.PermissionCallback(activity))
            }
            6 -> {
                val activity = target as PictureGreyActivity
                // Without a selected bitmap, an error-colored notice asks the user to choose an
                // image and no work starts.
                if (activity.selectedBitmap == null) {
                    val notice = Alerter.create(activity)
                    notice.setTitle(R.string.温馨提示)
                    notice.setText(R.string.请先选择图片)
                    notice.setBackgroundColorInt(activity.resources.getColor(R.color.error))
                    notice.show()
                } else {
                    // The progress indicator is shown on the main thread before the plain Thread
                    // starts, so it is already visible while GreyTask runs.
                    ProgressHelper.show(activity)
                    Thread(PictureGreyActivity.GreyTask(activity)).start()
                }
            }
            7 -> {
                val activity = target as PictureLowPolyActivity
                PermissionHelper.INSTANCE.request(activity, PictureLowPolyActivity.PermissionCallback(activity))
            }
            8 -> {
                val activity = target as PictureNineActivity
                activity.onBackPressed()
            }
            9 -> {
                val activity = target as PicturePixelActivity
                PermissionHelper.INSTANCE.request(activity, PicturePixelActivity.PermissionCallback(activity))
            }
            10 -> {
                val activity = target as PictureSketchActivity
                PermissionHelper.INSTANCE.request(activity, PictureSketchActivity.PermissionCallback(activity))
            }
            11 -> {
                val activity = target as PictureTextActivity
                // The checks run in order: empty text first, then a missing image. Example: with
                // no text and no image, only the text field error appears.
                if (TextUtils.isEmpty(activity.binding.etContent.text)) {
                    activity.binding.tilContent.setError(activity.getString(R.string.请输入文字内容))
                    activity.binding.tilContent.setErrorEnabled(true)
                } else if (activity.imageUri == null) {
                    val notice = Alerter.create(activity)
                    notice.setTitle(R.string.温馨提示)
                    notice.setText(R.string.请先选择图片)
                    notice.setBackgroundColorInt(activity.resources.getColor(R.color.error))
                    notice.show()
                } else {
                    ProgressHelper.show(activity)
                    // The save file is created on the main thread. The text color, bitmap,
                    // position, text string and seek bar progress are read at click time and
                    // handed to the thread as its inputs.
                    val file = activity.createSaveFile()
                    activity.SaveThread(
                        activity.textColor,
                        activity.bitmap,
                        file,
                        activity.textPosition,
                        activity.binding.etContent.text.toString(),
                        activity.binding.sbTextSize.progress
                    ).start()
                }
            }
            12 -> {
                val activity = target as AddPasswordToPdfActivity
                // OPEN_DOCUMENT with the OPENABLE category and a PDF MIME type limits the picker
                // to PDF files that can be opened as streams. The result comes back through the
                // activity's pdfLauncher.
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.addCategory("android.intent.category.OPENABLE")
                intent.setType("application/pdf")
                activity.pdfLauncher.launch(intent, null)
            }
            13 -> {
                val activity = target as ImageToPdfActivity
                val intent = Intent()
                intent.setType("image/*")
                // ALLOW_MULTIPLE lets the user pick several images. Request code 1 is what the
                // activity's result handler receives back.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                intent.setAction("android.intent.action.GET_CONTENT")
                activity.startActivityForResult(Intent.createChooser(intent, "Select Images"), 1)
            }
            14 -> {
                val activity = target as PdfToImageActivity
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.setType("application/pdf")
                intent.addCategory("android.intent.category.OPENABLE")
                // Request code 2 identifies this PDF pick when the result returns to the activity.
                activity.startActivityForResult(Intent.createChooser(intent, "Select PDF"), 2)
            }
            15 -> {
                val dialog = target as PremissDialog
                // When no listener is set the agree callback is skipped, but the dialog is still
                // dismissed either way.
                dialog.listener?.onAgree()
                dialog.dismiss()
            }
            16 -> {
                val activity = target as CardScanActivity
                // When camera access is already granted the camera opens at once. Otherwise a
                // permission dialog appears, and its confirm listener is attached after show().
                if (activity.cameraGranted) {
                    activity.openCamera()
                } else {
                    val dialog = CameraPremissDialog(activity, R.style.dialog)
                    dialog.show()
                    dialog.listener = CardScanActivity.CameraConfirmListener(activity)
                }
            }
            17 -> {
                val dialog = target as DiscernTipsDialog
                val hostContext = dialog.context
                // The literal "clipboard" is the same name as Context.CLIPBOARD_SERVICE. The cast
                // fails if the dialog's context is null.
                val service = hostContext?.getSystemService("clipboard")
                (service as ClipboardManager).text = dialog.resultText
                Toast.makeText(hostContext, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show()
            }
            18 -> {
                val activity = target as ImageSourceActivity
                activity.finish()
            }
            19 -> {
                val fragment = target as ScanImageFragment
                val selectedList = fragment.selectedItems
                // A null or empty selection shows a toast instead of acting; startProcessing is
                // called with false only when at least one item is selected.
                if (selectedList != null && selectedList.size > 0) {
                    // The false argument is passed through as is. How it affects processing
                    // depends on startProcessing.
                    fragment.startProcessing(false)
                } else {
                    Toast.makeText(fragment.requireActivity(), "\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u4e2a\u6587\u4ef6", Toast.LENGTH_SHORT).show()
                }
            }
            20 -> {
                val activity = target as ImgDetailsActivity
                activity.finish()
            }
            21 -> {
                val activity = target as PeoplePicActivity
                activity.finish()
            }
            22 -> {
                val activity = target as PicStyleActivity
                activity.finish()
            }
            23 -> {
                val activity = target as VideoDetailsActivity
                activity.playVideo(false, "video_play_all")
            }
            24 -> {
                val activity = target as AboutToolSetActivity
                activity.finish()
            }
            25 -> {
                val activity = target as FeedBackSettingActivity
                // The first layout is hidden and the second shown. A second click leaves them in
                // the same state.
                activity.findViewById<LinearLayout>(R.id.feed_back_layout_1).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.feed_back_layout_2).visibility = View.VISIBLE
            }
            26 -> {
                val fragment = target as SettingsFragment
                // requireContext throws if the fragment isn't attached, so this only works while
                // the fragment is on screen.
                val intent = Intent(fragment.requireContext(), AboutToolSetActivity::class.java)
                fragment.requireContext().startActivity(intent)
            }
            27 -> {
                val activity = target as ChePaiSearchActivity
                // The `!!` throws a NullPointerException if the binding is not set when the button
                // is clicked.
                val binding = activity.binding!!
                // The plate number is appended exactly as typed, directly after the query
                // parameter resolved through ApiHost.
                val url = ApiHost.resolve("http://apis.juhe.cn/fapigw/carlocation/query?key=YOUR_API_KEY&carno=") +
                    binding.etCarNo.text
                val searchCallback = ChePaiSearchCallback(activity)
                val requestBuilder = Request.Builder()
                requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded")
                requestBuilder.url(url)
                // The GET method with a null body is needed, because OkHttp rejects a body for
                // GET.
                requestBuilder.method("GET", null)
                val request = requestBuilder.build()
                // Each click builds a new OkHttpClient, so no connection pool or settings are
                // shared between searches.
                val call = OkHttpClient().newCall(request)
                // enqueue returns at once and OkHttp calls the adapter on one of its own worker
                // threads. The callback therefore runs off the main thread.
                call.enqueue(JsonCallbackAdapter(searchCallback))
            }
            28 -> {
                val activity = target as ChineseZodiacDetailsActivity
                activity.finish()
            }
            else -> {
                // This branch handles every code not listed above, including negative values, and
                // expects a FeedBackActivity target.
                val activity = target as FeedBackActivity
                activity.finish()
            }
        }
    }
}
