/*
 * Implements three callback roles in one object, casting target to a different concrete type in
 * each. As a split-result listener it installs bitmaps cut from a picture into the nine-grid
 * screen. As a color picker listener it repaints either a solid-color canvas or a watermark
 * preview. As a camera frame analyzer it either discards frames or converts them into a reusable
 * RGB bitmap. kind picks the branch in onClick and analyze, while onSplit ignores it. A kind that
 * does not match the target type fails with a ClassCastException at the cast.
 */
package app.camera

import android.content.ClipData
import android.content.DialogInterface
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import android.widget.ImageView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.cardview.widget.CardView
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PictureNineActivity
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jiashixing.wfyidong.R
import com.watermark.androidwm.Watermark
import com.watermark.androidwm.bean.WatermarkImage
import com.watermark.androidwm.bean.WatermarkText
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * Callback shared by several screens and camera components; [kind] selects the behaviour for [target].
 */
public class DispatchCallback(
    val target: Any,
    val kind: Int,
) :
    ColorPickerClickListener,
    e4.SplitThread.ResultListener,
    ImageAnalysis.Analyzer {

    override fun onSplit(result: Any?) {
        // The target must be a PictureSplitter. Its picture is the source that was split, and its
        // listener receives the outcome.
        val splitter = target as e4.PictureSplitter
        @Suppress("UNCHECKED_CAST")
        val bitmaps = result as List<Bitmap>?
        val listener = splitter.listener
        // With no listener the result is dropped. A null list goes to the listener's onSplitFailed() instead.
        if (listener != null) {
            if (bitmaps != null) {
                val source = splitter.picture
                val callback = listener as PictureNineActivity.SplitCallback
                // Orders a fixed array; the result is not used.
                val order = intArrayOf(2, 12, 34)
                for (index in 0 until 3) {
                    var min = index
                    for (next in index + 1 until 3) {
                        if (order[next] < order[min]) {
                            min = next
                        }
                    }
                    if (order[index] > order[min]) {
                        val tmp = order[index]
                        order[index] = order[min]
                        order[min] = tmp
                    }
                }
                // The source is recycled and the helper's reference is cleared first, so the
                // activity no longer holds the picture that produced this result.
                source.recycle()
                val activity = callback.activity
                activity.splitHelper.picture = null
                // Preview views are emptied and hidden, because the grid replaces them once a
                // split succeeds.
                for (view in activity.previewImageViews) {
                    view.setImageBitmap(null)
                    view.visibility = View.GONE
                }
                // Bitmaps from an earlier split are recycled and the field is nulled before the
                // new list is stored. This keeps at most one split result owned by the activity.
                val oldBitmaps = activity.splitBitmaps
                if (oldBitmaps != null) {
                    for (bitmap in oldBitmaps) {
                        bitmap.recycle()
                    }
                }
                activity.splitBitmaps = null
                // Bitmaps are read by grid position, so the list must hold at least as many
                // entries as gridImageViews. For example, with 9 views, indices 0 to 8 are read,
                // and a shorter list throws IndexOutOfBoundsException.
                for (i in 0 until activity.gridImageViews.size) {
                    activity.gridImageViews[i].setImageBitmap(bitmaps[i])
                    activity.gridImageViews[i].visibility = View.VISIBLE
                }
                // Storing the list lets the next successful split recycle it.
                activity.splitBitmaps = bitmaps
                activity.hintImage.visibility = View.GONE
                activity.hintText.visibility = View.GONE
            } else {
                (listener as PictureNineActivity.SplitCallback).onSplitFailed()
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, color: Int, allColors: Array<Int>?) {
        when (kind) {
            11 -> {
                // Kind 11 means the target is the solid-color screen. Any other kind is treated as
                // the watermark screen.
                val activity = target as ColorPictureActivity
                activity.fillColor = color
                activity.colorCard.setCardBackgroundColor(color)
                // A fresh ARGB_8888 bitmap is created on every pick, sized from the two seek bars'
                // progress values. A progress of 0 on either bar makes createBitmap throw.
                activity.bitmap = Bitmap.createBitmap(
                    activity.widthSeekBar.progress,
                    activity.heightSeekBar.progress,
                    Bitmap.Config.ARGB_8888,
                )
                activity.bitmap.eraseColor(activity.fillColor)
                activity.previewImage.setImageBitmap(activity.bitmap)
            }
            else -> {
                val activity = target as WaterMarkActivity
                activity.markColor = color
                (activity.binding!!.colorCard as CardView).setCardBackgroundColor(color)
                // With empty input, an error is shown and the preview goes back to the unmarked
                // bitmap, so no stale watermark remains visible.
                if (TextUtils.isEmpty((activity.binding!!.textInput as TextInputEditText).text.toString())) {
                    (activity.binding!!.textInputLayout as TextInputLayout).error =
                        activity.getString(R.string.please_input_shuiying)
                    (activity.binding!!.textInputLayout as TextInputLayout).isErrorEnabled = true
                    (activity.binding!!.previewImage as ImageView).setImageBitmap(activity.bitmap)
                } else {
                    // If no button is checked, none of the three branches runs and markText keeps
                    // its previous value.
                    val checkedButtonId =
                        (activity.binding!!.spacingToggleGroup as MaterialButtonToggleGroup).checkedButtonId
                    // The selected button decides how many line breaks follow the text.
                    if (checkedButtonId == R.id.b1) {
                        activity.markText = (activity.binding!!.textInput as TextInputEditText).text.toString()
                    } else if (checkedButtonId == R.id.b2) {
                        activity.markText =
                            (activity.binding!!.textInput as TextInputEditText).text.toString() + '\n'
                    } else if (checkedButtonId == R.id.b3) {
                        activity.markText =
                            (activity.binding!!.textInput as TextInputEditText).text.toString() + "\n\n"
                    }
                    // Size, rotation and alpha come straight from the seek bars' progress, and the
                    // rotation is converted to a double.
                    val text = WatermarkText(activity.markText)
                    text.textColor = activity.markColor
                    text.size = (activity.binding!!.sizeSeekBar as DiscreteSeekBar).progress
                    text.position.rotation = (activity.binding!!.rotationSeekBar as DiscreteSeekBar).progress.toDouble()
                    text.alpha = (activity.binding!!.alphaSeekBar as DiscreteSeekBar).progress
                    activity.watermarkText = text
                    val bitmap = activity.bitmap
                    val texts = ArrayList<WatermarkText>()
                    val images = ArrayList<WatermarkImage>()
                    // The builder gets empty image and text lists plus the single text. The
                    // preview then shows its outputImage, while activity.bitmap is passed in as
                    // the background.
                    val watermark = Watermark(activity, bitmap, null, images, activity.watermarkText!!, texts, true)
                    (activity.binding!!.previewImage as ImageView).setImageBitmap(watermark.outputImage)
                }
            }
        }
    }

    override fun analyze(image: ImageProxy) {
        when (kind) {
            // Kind 15 selects the camera screen that ignores frames. Every other kind is treated
            // as the spyglass screen.
            15 -> {
                // Frames are accepted but not processed on this screen.
                target as NewMtCameraMaginActivity
                // Closing each frame releases it, so the camera can deliver the next one.
                image.close()
            }
            else -> {
                val activity = target as SpyglassToolsActivity
                // While not analyzing, frames are closed unconverted.
                if (!activity.isAnalyzing) image.close()
                if (activity.isAnalyzing) {
                    // bitmapBuffer is created on the first analyzed frame.
                    val buffer = try {
                        activity.bitmapBuffer
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (buffer == null) {
                        // The frame's rotation in degrees is logged once, when the buffer is
                        // allocated.
                        Log.d("\u6d4b\u8bd5", "\u65b9\u5411\uff1a" + image.imageInfo.rotationDegrees)
                        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                        activity.bitmapBuffer = bitmap
                    }
                    // use closes the ImageProxy after conversion, even if yuvToRgb throws. image!!
                    // requires the proxy to wrap a media Image.
                    image.use {
                        val converter = activity.converter
                        converter.yuvToRgb(it.image!!, activity.bitmapBuffer)
                    }
                    // The prediction box's layout params get fixed values in pixels: a top margin
                    // of 20, a left margin of 30, and a size of 400 by 500.
                    val view = activity.findViewById<View>(R.id.box_prediction)
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 20
                    params.leftMargin = 30
                    params.width = 400
                    params.height = 500
                }
            }
        }
    }

}
