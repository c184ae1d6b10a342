/*
 * A single Runnable that carries out one of several unrelated UI and background tasks, chosen by
 * the integer kind, with target and arg cast to whatever types that branch expects. Kind 16 starts
 * a background save of a bitmap and flags the owning activity, kinds 17 and 18 wait on a
 * focus-metering future and report the outcome to a focus view, and kinds 21 and 22 fill calendar
 * and dictionary screens. Every other kind attaches a day list to a RecyclerView. If kind does not
 * match the runtime types of target and arg, the casts throw ClassCastException.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.camera.view.FocusImageView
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
import org.json.JSONObject
import androidx.camera.core.FocusMeteringResult

/**
 * The target and arg fields hold untyped inputs, and kind alone decides how they are read. For
 * example, kind 21 expects a WanNianLi and a WanNianLiActivity, and kind 22 expects a JSONObject
 * and a XinHuaDictionaryActivity.
 */
class DispatchRunnable(
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            16 -> {
                // The arg value may be null and is passed unchanged to the save task. The two
                // flags are set right after the thread starts, so isSaving is already true while
                // the save is still running.
                val listener = target as PictureHideListener
                val bitmap = arg as Bitmap?
                Thread(o.HiddenPictureSaveRunnable(listener, bitmap)).start()
                val activity = listener.activity
                activity.isSaving = true
                activity.isChanged = true
            }

            17 -> {
                val future: Future<*> = target as com.google.common.util.concurrent.ListenableFuture<*>
                // Both focus branches share the same logic and differ only in the activity type
                // and the log tag.
                val activity = arg as NewMtCameraMaginActivity
                // get() blocks the calling thread until focusing finishes. Any failure is only
                // logged and neither focus callback runs, including the case where focusView
                // is null.
                try {
                    val result = future.get() as FocusMeteringResult
                    // The early return keeps onFocusFailed from also running after a successful
                    // focus.
                    if (result.isFocusSuccessful) {
                        val focusView: FocusImageView = activity.focusView!!
                        focusView.onFocusSuccess()
                        return
                    }
                    val focusView: FocusImageView = activity.focusView!!
                    focusView.onFocusFailed()
                } catch (e: Exception) {
                    Log.e("NewMtCameraMaginActivity", e.toString())
                }
            }

            18 -> {
                val future: Future<*> = target as com.google.common.util.concurrent.ListenableFuture<*>
                // This is the same flow as kind 17, applied to SpyglassToolsActivity.
                val activity = arg as SpyglassToolsActivity
                // get() blocks the calling thread until focusing finishes. Any failure is only
                // logged and neither focus callback runs, including the case where focusView
                // is null.
                try {
                    val result = future.get() as FocusMeteringResult
                    if (result.isFocusSuccessful) {
                        val focusView: FocusImageView = activity.focusView!!
                        focusView.onFocusSuccess()
                        return
                    }
                    val focusView: FocusImageView = activity.focusView!!
                    focusView.onFocusFailed()
                } catch (e: Exception) {
                    Log.e("CameraMagnifygActivity", e.toString())
                }
            }

            21 -> {
                val wanNianLi = target as WanNianLi
                val activity = arg as WanNianLiActivity
                // TextUtils.isEmpty treats both null and "" as empty, so a missing holiday hides
                // the holiday view.
                if (TextUtils.isEmpty(wanNianLi.holiday)) {
                    activity.binding!!.holidayView.setVisibility(View.GONE)
                } else {
                    activity.binding!!.holidayView.setVisibility(View.VISIBLE)
                }
                activity.binding!!.avoidText.setText(wanNianLi.avoid)
                activity.binding!!.animalsYearText.setText("属相：" + wanNianLi.animalsYear)
                // When desc is empty, only the container is hidden. Text left from an earlier call
                // stays in descText but is not visible.
                if (!TextUtils.isEmpty(wanNianLi.desc)) {
                    activity.binding!!.descText.setText("假日描述：" + wanNianLi.desc)
                    activity.binding!!.descView.setVisibility(View.VISIBLE)
                } else {
                    activity.binding!!.descView.setVisibility(View.GONE)
                }
                activity.binding!!.weekdayText.setText("星期：" + wanNianLi.weekday)
                activity.binding!!.suitText.setText(wanNianLi.suit)
                // The lunar year and the lunar date are joined with one space, so "甲辰" and "三月初一"
                // display as "纪年：甲辰 三月初一".
                activity.binding!!.lunarText.setText("纪年：" + wanNianLi.lunarYear + " " + wanNianLi.lunar)
            }

            22 -> {
                val json = target as JSONObject?
                val activity = arg as XinHuaDictionaryActivity
                // Gson maps the JSON keys by name onto XinHua fields. The JSON is round-tripped
                // through its string form because Gson reads text, not JSONObject.
                val xinHua =
                    com.google.gson.Gson().fromJson(json.toString(), XinHua::class.java)
                (activity.binding!!.ziText as TextView).text = "字：" + xinHua.zi
                (activity.binding!!.pyText as TextView).text = "拼音：" + xinHua.py
                (activity.binding!!.wubiText as TextView).text = "五笔：" + xinHua.wubi
                (activity.binding!!.pinyinText as TextView).text = "读音：" + xinHua.pinyin
                (activity.binding!!.bushouText as TextView).text = "部首：" + xinHua.bushou
                (activity.binding!!.bihuaText as TextView).text = "笔画：" + xinHua.bihua
                (activity.binding!!.jijieText as TextView).text = "简解：" + xinHua.jijie
                (activity.binding!!.xiangjieText as TextView).text = "详解：" + xinHua.xiangjie
            }

            else -> {
                // This branch runs for any kind other than 16, 17, 18, 21 and 22, including 19 and
                // 20.
                val activity = target as NBAInfoActivity
                val days = arg as ArrayList<com.ralterix.bc.bean.NBAInfoBean>
                val nbaDayAdapter =
                    NbaDayAdapter(activity, days)
                // When binding is null, the safe call skips the assignment and no exception is
                // thrown. The layout manager is set before the adapter, and binding is checked
                // again on each read.
                val recyclerView: RecyclerView? =
                    if (activity.binding == null) null else activity.binding!!.nbaList
                recyclerView?.layoutManager = LinearLayoutManager(activity)
                val recyclerView2: RecyclerView? =
                    if (activity.binding == null) null else activity.binding!!.nbaList
                recyclerView2?.adapter = nbaDayAdapter
            }
        }
    }
}
