/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance pairs
 * a target object with an integer code, and onClick casts the target to the type that code expects
 * before acting on it. Most codes simply close a screen or dialog. Others request permissions,
 * open dialogs or activities, or change the target's views and fields. The largest branch
 * compresses the chosen picture as JPEG into app-private storage, shows the result and its size,
 * and asks the media scanner to index the output folder.
 */
package app.click

import com.tapadoo.alerter.Alerter
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.common.CameraActivityBase
import permission.PermissionHelper
import com.bumptech.glide.Glide
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.pic_toolslibrary.PictureBlurActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.pic_toolslibrary.utils.MediaScanner
import com.ralrobex.pic_toolslibrary.utils.PremissDialog
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.dialog.CameraPremissDialog
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.scanlibrary.img.SDSourcesActivity
import com.ralrobex.setting.FeedBackSettingActivity
import com.ralrobex.setting.PolicyToolsSetActivity
import com.jiashixing.wfyidong.R
import com.ralterix.bc.ChePaiSearchActivity
import com.ralterix.bc.ChineseZodiacActivity
import com.ralterix.bc.ColorListActivity
import com.ralterix.bc.FengJingActivity
import com.ralterix.bc.ShengChenActivity
import com.ralterix.bc.ShengChenDetailActivity
import com.ralterix.bc.largeread.activity.AlarmLightActivity
import com.ralterix.bc.largeread.activity.ImagePreviewActivity
import com.ralterix.bc.largeread.activity.MD5Activity
import com.ralterix.bc.largeread.activity.ScreenLightActivity
import com.ralterix.bc.new_.AddNotesActivity
import app.listeners.TimePickerListener
import settings.SettingsFragment
import app.zodiac.MagnifierFragment
import java.io.File

/**
 * Shared click listener; [code] selects which action runs on [target].
 */
class ClickDispatcher2(
    val target: Any,
    val code: Int
) : View.OnClickListener {

    /**
     * The view argument is never read, so the listener behaves the same on whatever view it is
     * attached to; all work runs inside the click call.
     */
    override fun onClick(view: View) {
        // Each branch casts target unchecked with as, so pairing a code with an object of another
        // type throws ClassCastException at click time, not when the listener is built. Any code
        // not listed, negatives included, falls to the else branch.
        when (code) {

            // Codes 0, 2, 5 and 6 hand the press to the activity's own back handling instead of
            // finishing it directly.
            0 -> {
                (target as ColorPictureActivity).onBackPressed()
            }

            1 -> {
                val act = target as PCCompressActivity
                // Without a chosen picture the user sees a red warning banner and nothing is
                // written.
                if (act.selectedBitmap == null) {
                    Alerter.create(act).apply {
                        setTitle(R.string.warm_tips)
                        setText(R.string.please_select_pic)
                        setBackgroundColorInt(act.resources.getColor(R.color.error))
                        show()
                    }
                    return
                }
                // Any exception from here on shows the failure banner instead of the result: no
                // preview update and no media scan.
                try {
                    val name = act.sourceFile.name
                    val builder = PCCompressActivity.CompressHelper.Builder(act)
                    // Each let here ignores its throwaway array and returns the lambda's value.
                    // Width and height are therefore the bitmap's own pixel size, so the output
                    // keeps the original dimensions and only quality changes.
                    builder.params.width = intArrayOf(1, 5).let { _ ->
                        act.selectedBitmap.width.toFloat()
                    }
                    builder.params.height = intArrayOf(9, 4).let { _ ->
                        act.selectedBitmap.height.toFloat()
                    }
                    // Quality comes straight from the seek bar's progress; for example, progress
                    // 60 asks for JPEG quality 60.
                    builder.params.quality = intArrayOf(1, 5).let { _ ->
                        act.ui.qualitySeekBar.progress
                    }
                    builder.params.format = intArrayOf(1, 5).let { _ ->
                        Bitmap.CompressFormat.JPEG
                    }
                    // The output reuses the source file's name. The success banner builds the
                    // saved path from this same name and destination, so the two must stay in
                    // step.
                    builder.params.name = intArrayOf(1, 5).let { _ ->
                        name
                    }
                    builder.params.destination = intArrayOf(9, 4).let { _ ->
                        "${act.filesDir.absolutePath}/toolsbox/compress/"
                    }
                    // compress is handed the source file on disk, not the in-memory bitmap; the
                    // file it returns is decoded again for the preview.
                    act.compressedFile = intArrayOf(9, 4).let { _ ->
                        builder.params.compress(act.sourceFile)
                    }
                    act.ui.previewImage.setImageBitmap(
                        BitmapFactory.decodeFile(act.compressedFile.absolutePath)
                    )
                    // formatSize turns the byte count from length() into the displayed text.
                    act.ui.sizeText.text = String.format("Size : %s", act.formatSize(act.compressedFile.length()))
                    Alerter.create(act).apply {
                        setTitle(R.string.quality_success)
                        setText(
                            act.getString(R.string.save_to) +
                                    "${act.filesDir.absolutePath}/toolsbox/compress/$name"
                        )
                        setBackgroundColorInt(act.resources.getColor(R.color.success))
                        show()
                    }
                    // The scanner is created on first use and kept on the activity for later
                    // clicks. The scan is given the folder path rather than the output file's
                    // path.
                    if (act.mediaScanner == null) act.mediaScanner = MediaScanner(act)
                    act.mediaScanner.scanFile("${act.filesDir.absolutePath}/toolsbox/compress/", "image/*")
                } catch (e: Exception) {
                    Alerter.create(act).apply {
                        setTitle(R.string.quality_failed)
                        setText(e.message ?: e.toString())
                        setBackgroundColorInt(act.resources.getColor(R.color.error))
                        show()
                    }
                }
            }

            2 -> {
                (target as PictureBlurActivity).onBackPressed()
            }

            3 -> {
                val act = target as PictureGreyActivity
                // What runs after the permission answer lives in the callback object, which holds
                // the activity so it can act on it; codes 4 and 7 follow the same pattern.
                PermissionHelper.INSTANCE.request(act, PictureGreyActivity.PermissionCallback(act))
            }

            4 -> {
                val act = target as PictureHideActivity
                PermissionHelper.INSTANCE.request(act, PictureHideActivity.PermissionCallback(act))
            }

            5 -> {
                (target as PicturePixelActivity).onBackPressed()
            }

            6 -> {
                (target as PictureSketchActivity).onBackPressed()
            }

            7 -> {
                val act = target as PictureTextActivity
                PermissionHelper.INSTANCE.request(act, PictureTextActivity.PermissionCallback(act))
            }

            8 -> {
                (target as PolicyToolsActivity).finish()
            }

            9 -> {
                val act = target as PremissDialog
                // The listener is optional; when set, it hears the cancel before the dialog
                // closes.
                act.listener?.onCancel()
                act.dismiss()
            }

            10 -> {
                val act = target as CameraActivityBase
                // Reports failure to any registered listener first, then closes the screen with
                // both result flags false.
                act.resultListener?.onResult(false)
                act.finishWithResult(false, false)
            }

            11 -> {
                val act = target as NewAlbumActivity
                // The file is removed from disk before the list changes. A failed delete is
                // ignored, and the entry still drops from the list.
                File(act.photoPaths[act.currentIndex]).delete()
                // Drops only the first entry equal to the deleted path
                val list = act.photoPaths.minus(act.photoPaths[act.currentIndex])
                act.photoPaths = list
                if (!list.isNullOrEmpty()) {
                    // Steps back one photo, clamped at zero. With three photos at index 2, the two
                    // left show index 1; at index 0, the new first photo shows.
                    act.currentIndex--
                    if (act.currentIndex < 0) act.currentIndex = 0
                    Glide.with(act).load(act.photoPaths[act.currentIndex]).into(act.imageView!!)
                } else {
                    // With no photos left, a short toast appears and the screen closes.
                    Toast.makeText(act, "没有照片了！", Toast.LENGTH_SHORT).show()
                    act.finish()
                }
            }

            12 -> {
                val act = target as CameraPremissDialog
                // Confirm mirrors the cancel path of code 9: notify the listener if one is set,
                // then dismiss.
                act.listener?.onConfirm()
                act.dismiss()
            }

            // updateState(false) is the whole action; its effect lies in the activity.
            13 -> {
                (target as ImgDetailsActivity).updateState(false)
            }

            14 -> {
                (target as SDSourcesActivity).finish()
            }

            15 -> {
                (target as FeedBackSettingActivity).finish()
            }

            16 -> {
                val fragment = target as SettingsFragment
                // requireContext throws if the fragment is not attached. The opened activity
                // receives the title and the policy address under the keys TITLE and CONTENT.
                val intent = Intent(fragment.requireContext(), PolicyToolsSetActivity::class.java)
                intent.putExtra("TITLE", "隐私政策")
                intent.putExtra(
                    "CONTENT",
                    "https://policy.example/agreement/privacy.html"
                )
                fragment.requireContext().startActivity(intent)
            }

            17 -> {
                (target as ChePaiSearchActivity).finish()
            }

            18 -> {
                (target as ChineseZodiacActivity).finish()
            }

            19 -> {
                (target as ColorListActivity).finish()
            }

            20 -> {
                (target as FengJingActivity).finish()
            }

            // Here target is a dialog rather than a screen, so the same listener can close dialogs
            // built elsewhere.
            21 -> {
                (target as AlertDialog).dismiss()
            }

            22 -> {
                val act = target as ShengChenActivity
                val builder = android.app.AlertDialog.Builder(act)
                val dialogView =
                    act.layoutInflater.inflate(R.layout.dialog_time_selector, null)
                // The picker comes from the inflated layout, which must hold a TimePicker with
                // this id or the cast fails.
                val timePicker = dialogView.findViewById(R.id.time_picker) as TimePicker
                builder.setView(dialogView)
                builder.setTitle("选出生年时辰")
                // The confirm listener gets both the activity and the picker so it can read the
                // chosen time; cancel uses a shared listener constant.
                builder.setPositiveButton("确 定", TimePickerListener(act, timePicker))
                builder.setNegativeButton("取 消", DialogClickListener.SHENG_CHEN)
                builder.create().show()
            }

            23 -> {
                (target as ShengChenDetailActivity).finish()
            }

            24 -> {
                (target as AlarmLightActivity).finish()
            }

            25 -> {
                val act = target as ImagePreviewActivity
                // Looks up the MediaStore image row whose stored file path equals imagePath,
                // asking only for its id.
                val cursor = MediaStore.Images.Media.query(
                    act.contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media._ID),
                    MediaStore.Images.Media.DATA + "=?",
                    arrayOf<String>(act.imagePath),
                    null
                )
                // If no row matches, the screen stays open and nothing is returned; the cursor is
                // closed in both cases.
                if (cursor != null && cursor.moveToFirst()) {
                    val id = cursor.getLong(0)
                    // For example, id 42 yields the external images URI with 42 appended as its
                    // last segment.
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    act.returnImage(uri)
                    act.finish()
                }
                cursor?.close()
            }

            26 -> {
                val act = target as MD5Activity
                // binding!! throws if the view binding is not yet set.
                act.binding!!.inputEdit.setText("")
                act.binding!!.messageText.setText("")
            }

            27 -> {
                val act = target as ScreenLightActivity
                // Switching the light on shows the panel and light view, hides the hint, and
                // records the state in isLit.
                act.bottomPanel.visibility = View.VISIBLE
                act.lightView.visibility = View.VISIBLE
                act.hintView.visibility = View.GONE
                act.isLit = true
            }

            28 -> {
                (target as MagnifierFragment).toggleTorch()
            }

            else -> {
                (target as AddNotesActivity).finish()
            }
        }
    }
}
