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
import androidx.camera.core.FocusMeteringResult as z_2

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
            16 -> {
                val listener = target as PictureHideListener
                val bitmap = arg as Bitmap?
                Thread(o.HiddenPictureSaveRunnable(listener, bitmap, 10)).start()
                val activity = listener.activity
                activity.isSaving = true
                activity.isChanged = true
            }

            17 -> {
                val future: Future<*> = target as com.google.common.util.concurrent.ListenableFuture<*>
                val newMtCameraMaginActivity = arg as NewMtCameraMaginActivity
                // get() blocks the calling thread until focusing finishes. Any failure is only
                // logged and neither focus callback runs, including the case where focusImageView
                // is null.
                try {
                    val result = future.get() as z_2
                    if (result.isFocusSuccessful) {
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
                val future2: Future<*> = target as com.google.common.util.concurrent.ListenableFuture<*>
                val cameraMaginifygActivity = arg as SpyglassToolsActivity
                // get() blocks the calling thread until focusing finishes. Any failure is only
                // logged and neither focus callback runs, including the case where focusImageView
                // is null.
                try {
                    val result = future2.get() as z_2
                    if (result.isFocusSuccessful) {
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
                    com.google.gson.Gson().fromJson(jSONObject.toString(), XinHua::class.java)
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
                val listImageBeans = arg as ArrayList<com.ralterix.bc.bean.NBAInfoBean>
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
