package app.camera

import android.graphics.Typeface
import android.hardware.Camera
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.util.Size
import android.widget.Toast
import androidx.camera.view.PreviewView
import androidx.camera.view.n_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ChengyuAdapter
import adapter.DriverAdapter
import adapter.YoujiaAdapter
import adapter.ZodiacAgeAdapter
import checks.Conditions
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.jiashixing.wfyidong.R
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.ralterix.bc.ChePaiSearchActivity
import com.ralterix.bc.ChineseZodiacDetailsActivity
import com.ralterix.bc.FengJingActivity
import com.ralterix.bc.YouJiaActivity
import com.ralterix.bc.bean.ChePaiBean
import com.ralterix.bc.bean.DriverBean
import com.ralterix.bc.bean.FengJingBean
import com.ralterix.bc.bean.YouJiaBean
import com.ralterix.bc.bean.ZodiacBean
import com.ralterix.bc.new_.ChengYuActivity
import com.ralterix.bc.new_.DriverQuestionActivity
import core.CameraLog
import core.CameraRuntime
import core.CameraUseCase
import core.FocusResult
import core.GuardedImageReader
import core.PreviewSurfaceRequest
import core.ShutdownResolver
import core.WrappedImageReader
import fonts.FontLoader
import futures.FutureAdapter
import futureutil.FutureHelpers
import impl.CaptureSessionSettings
import impl.ImageSource
import json.JsonMapper
import listenable.ObservableFuture
import org.json.JSONObject
import scan.FrameCallback
import states.StateNames
import tasks.CompleterTask

/**
 * Runs one of several deferred tasks, chosen by [type], on the two captured objects.
 */
class DispatchRunnable2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val type: Int) :
     Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
       // Each type casts first and second to fixed classes, so a mismatched pair throws
       // ClassCastException. Any type outside 0 to 19 falls to the last branch and must carry a
       // DriverQuestionActivity and a DriverBean.
       when(type){
           0-> {
               val callback = first as CameraControl.SessionCallback
               val captureResult = second as TotalCaptureResult
               val hashSet = HashSet<CameraControl.CaptureResultListener>()
               // Listeners that return true are collected and removed after the loop, so the
               // listener collection is never changed while it is being iterated.
               for (listener in callback.resultListeners) {
                   if (listener.onCaptureResult(captureResult)) {
                       hashSet.add(listener)
                   }
               }
               // removeAll is skipped when no listener returned true.
               if (!hashSet.isEmpty()) {
                   callback.resultListeners.removeAll(hashSet)
               }
           }
           1-> {
               (first as CaptureSessionSettings.ErrorListener).onError(
                   second as CaptureSessionSettings,
                   CaptureSessionSettings.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
               )
           }
           2-> {
               val camera = first as CameraEngine
               val useCase = second as CameraUseCase
               camera.debugLog("Use case $useCase RESET", null)
               // The key is the name with the hash code appended, so two use cases with the same
               // name stay separate entries. For example, name "Preview" and hash 12345 give
               // "Preview12345".
               camera.attachState.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.sessionSettings)
               // The session is reset before its config is rebuilt. A new session is opened here
               // only in state 4; in other states this branch leaves it closed.
               camera.resetCaptureSession(false)
               camera.updateCaptureSessionConfig()
               if (camera.state == 4) {
                   camera.openCaptureSession()
               }
           }
           3-> {
               val camera = first as CameraEngine
               val completer = second as FutureAdapter.Completer<Void>
               // The release future is created once and reused, so repeated release calls all
               // complete together. In state 8 it is an already completed future.
               if (camera.releaseFuture == null) {
                   if (camera.state != 8) {
                       camera.releaseFuture = FutureAdapter.getFuture(DispatchResolver(camera, 0))
                   } else {
                       camera.releaseFuture = FutureHelpers.immediate(null)
                   }
               }
               val releaseFuture = camera.releaseFuture
               when (StateOrdinals.ordinal(camera.state)) {
                   // No camera device may be held in these states. Closing finishes at once, and
                   // the session close must already be complete.
                   0, 1 -> {
                       Conditions.checkState(camera.cameraDevice == null, null)
                       camera.moveToState(7)
                       Conditions.checkState(camera.isSessionCloseComplete(), null)
                       camera.finishClose()
                   }

                   2, 4, 5, 6 -> {
                       // finishClose runs here only when a scheduled reopen was actually
                       // cancelled.
                       val cancelled = camera.reopenHandler.cancelScheduledReopen()
                       camera.moveToState(7)
                       if (cancelled) {
                           Conditions.checkState(camera.isSessionCloseComplete(), null)
                           camera.finishClose()
                       }
                   }

                   3 -> {
                       // Every branch except the ignored one moves to state 7 before closing.
                       camera.moveToState(7)
                       camera.closeCamera(false)
                   }

                   else -> camera.debugLog("release() ignored due to being in state: " + StateNames.describe(camera.state), null)
               }
               // The completer follows releaseFuture in every branch, including the ignored state.
               FutureHelpers.propagate(releaseFuture, completer)
           }
           4-> {
               val session = first as BaseCaptureSession
               val handle = second as CaptureSessionHandle
               val repository = session.repository
               synchronized(repository.lock) {
                   repository.sessions.remove(session)
                   repository.creatingSessions.remove(session)
               }
               session.stateCallback.onClosed(handle)
           }
           5-> {
               (first as CompleterTask).attach(second as FutureAdapter.Completer<Void>)
           }
           6-> {
               val reader = first as WrappedImageReader
               val listener = second as ImageSource.AvailabilityListener
               // This has the same handling as type 8, for a different reader class.
               listener.onImageAvailable(reader)
           }
           7-> {
               val runtime = first as CameraRuntime
               val completer = second as FutureAdapter.Completer<Void>
               val shutdownFuture = synchronized(runtime.initLock) {
                   // Pending retries posted with this token are dropped first, so none can run
                   // while shutdown is underway.
                   runtime.schedulerHandler.removeCallbacksAndMessages("retry_token")
                   val ordinal = StateOrdinals.ordinal(runtime.initState)
                   // Ordinal 0 completes at once. Ordinal 1 throws. Ordinal 2 builds the shutdown
                   // future and moves to state 4. Any later ordinal reuses the existing shutdown
                   // future, so repeated shutdowns share one result.
                   if (ordinal != 0) {
                       if (ordinal == 1) {
                           throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                       } else if (ordinal == 2) {
                           runtime.initState = 4
                           runtime.shutdownFuture = FutureAdapter.getFuture(ShutdownResolver(runtime))
                       }
                       runtime.shutdownFuture
                   } else {
                       runtime.initState = 4
                       FutureHelpers.immediate(null)
                   }

               }
               // The completer is linked outside initLock.
               FutureHelpers.propagate(shutdownFuture, completer)
           }
           8-> {
               val reader = first as GuardedImageReader
               val listener = second as ImageSource.AvailabilityListener
               listener.onImageAvailable(reader)
           }
           9-> {
               (first as PreviewView.a).a(second as PreviewSurfaceRequest)
           }
           10-> {
               (first as TransformForwarder).onTransformUpdate(second as PreviewSurfaceRequest.TransformInfo)
           }
           11-> {
               val surfaceImpl = first as n_2
               val request = second as PreviewSurfaceRequest
               val callback = surfaceImpl.e
               callback.a()
               callback.h = request
               val size: Size = request.resolution
               callback.g = size
               callback.j = false
               if (!callback.b()) {
                   CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.", null)
                   // the callback belongs to this implementation, so its surface view is surfaceImpl's
                   surfaceImpl.d.holder.setFixedSize(size.width, size.height)
               }
           }
           12-> {
               (first as FontLoader.Callback).onFontRetrieved(second as Typeface)
           }
           13->{
               val future = first as ObservableFuture<*>
               val activity = second as NewCameraMagnifygActivity
               // Any exception from get(), including a failed future, is only logged and leaves
               // the focus view unchanged.
               try {
                   //获取返回的结果对象
                   val result = future.get() as FocusResult
                   //获取 isFocusSuccessful 对焦成功
                   if (result.successful) {
                       //如果成功
                       activity.focusView!!.onFocusSuccess()
                   } else {
                       //如果失败
                       activity.focusView!!.onFocusFailed()
                   }
               } catch (e: Exception) {
                   Log.e("CameraMagnifygActivity", e.toString())
               }
           }
           14->{
               val cameraInstance = first as CameraInstance
               val frameCallback = second as FrameCallback
               val manager = cameraInstance.c
               val camera: Camera? = manager.a
               // The frame callback is registered only when a camera is present and manager.e is
               // true. Otherwise it is dropped and never called.
               if (camera != null && manager.e) {
                   val previewCallback = manager.m
                   previewCallback.a = frameCallback
                   // A one-shot preview callback fires for the next preview frame only, so each
                   // request needs its own dispatch.
                   camera.setOneShotPreviewCallback(previewCallback)
               }
           }
           15->{
               val json = first as JSONObject?
               val activity = second as ChePaiSearchActivity
               // A null json gives a null reason, which takes the toast branch.
               val s: String? = if(json ==null){null}else{json.getString("reason")}
               if ("success" == s) {
                   // getJSONObject throws JSONException when "result" is missing or not an object.
                   // Nothing here catches it.
                   val resultJson: JSONObject? = if(json ==null){null}else{json.getJSONObject("result")}
                   // The nested object is turned back into text so the mapper can build the bean
                   // from it.
                   val chepaiBean: ChePaiBean = JsonMapper().fromJson(resultJson.toString(), ChePaiBean::class.java)
                   activity.binding!!.carPrefixText.text = chepaiBean.carprefix
                   activity.binding!!.cityText.text = chepaiBean.city
                   activity.binding!!.provinceText.text = chepaiBean.province
               } else {
                   Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
               }
           }
           16->{
               val json = first as JSONObject
               val activity = second as ChineseZodiacDetailsActivity
               // Unlike type 15, the whole object is mapped, with no reason check or "result"
               // unwrapping.
               val zodiacBean: ZodiacBean = JsonMapper().fromJson(json.toString(), ZodiacBean::class.java)
               activity.binding!!.nameText.text = "生肖名称:" + zodiacBean.name
               activity.binding!!.yearsText.text = "生肖年份:" + zodiacBean.years
               activity.binding!!.directionText.text = "吉祥方位:" + zodiacBean.fw
               activity.binding!!.colorText.text = "吉忌颜色:" + zodiacBean.sc
               activity.binding!!.numberText.text = "吉凶数字:" + zodiacBean.sz
               activity.binding!!.flowerText.text = "幸运花：" + zodiacBean.xyh
               activity.binding!!.fortuneText.text = "总体运势:" + zodiacBean.ys
               activity.binding!!.careerText.text = "事业:" + zodiacBean.sy
               activity.binding!!.loveText.text = "爱情:" + zodiacBean.aq
               activity.binding!!.personalityText.text = "性格:" + zodiacBean.xg
               activity.binding!!.strengthsText.text = "优点:" + zodiacBean.yd
               activity.binding!!.weaknessesText.text = "缺点:" + zodiacBean.qd
               activity.binding!!.behaviorText.text = "基本表现:" + zodiacBean.bx
               activity.binding!!.ageTitleText.text = "出生年份今年年龄:"
               val parseObject: ArrayList<ZodiacBean.ZodiacSubBean> = zodiacBean.currentAge
               val zodiacAgeAdapter: ZodiacAgeAdapter = ZodiacAgeAdapter(activity, parseObject)
               val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
               // The list rows come from currentAge, so the adapter's item count is that list's
               // size.
               activity.binding!!.ageList.adapter = zodiacAgeAdapter
               activity.binding!!.ageList.layoutManager = linearLayoutManager
           }
           17->{
               val json = first as JSONObject
               val activity = second as FengJingActivity
               val fengJingBean: FengJingBean = JsonMapper().fromJson(json.toString(), FengJingBean::class.java)
               activity.binding!!.provinceText.text = "省份：" + fengJingBean.province
               activity.binding!!.cityText.text = "城市：" + fengJingBean.city
               activity.binding!!.nameText.text = "景区：" + fengJingBean.name
               activity.binding!!.introText.text = "介绍：" + fengJingBean.content
               activity.binding!!.sceneryImage.setImageResource(R.mipmap.fengjing)
           }
           18->{
               val json = first as JSONObject
               val activity = second as YouJiaActivity
               val youJiaBean: YouJiaBean = JsonMapper().fromJson(json.toString(), YouJiaBean::class.java)
               Log.d("pppppp", "youJiaBean.result>> " + youJiaBean.result)
               // The adapter receives the result list itself, so its rows follow that list.
               val result: List<YouJiaBean.SubYoujiaBean> = youJiaBean.result
               val youjiaAdapter: YoujiaAdapter = YoujiaAdapter(activity, result)
               (activity.binding!!.priceList as RecyclerView).layoutManager = LinearLayoutManager(activity)
               (activity.binding!!.priceList as RecyclerView).adapter = youjiaAdapter
           }
           19->{
               val activity = first as ChengYuActivity
               val list = second as ArrayList<*>
               val chengyuAdapter: ChengyuAdapter = ChengyuAdapter(activity, list)
               activity.binding!!.idiomList.adapter = chengyuAdapter
           }
           else->{
               val activity = first as DriverQuestionActivity
               val driverBean = second as DriverBean
               val result: List<DriverBean.Driver> = driverBean.result
               val driverAdapter: DriverAdapter = DriverAdapter(activity, result)
               activity.binding!!.questionList.layoutManager = LinearLayoutManager(activity)
               activity.binding!!.questionList.adapter = driverAdapter
           }
       }
    }

}
