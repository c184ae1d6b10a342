/*
 * Runs one deferred UI step picked by an integer code. It casts the two captured objects to the
 * types that code expects, then either reports a camera focus result to the activity's focus view,
 * or maps JSON onto a bean with Gson and fills the activity's view binding and list adapters. For
 * codes 13 to 18 the payload comes first and the activity second. For 19 and every other code the
 * activity comes first. A mismatch between type and the captured objects fails at the cast.
 */
package app.camera

import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ChengyuAdapter
import adapter.DriverAdapter
import adapter.YoujiaAdapter
import adapter.ZodiacAgeAdapter
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.jiashixing.wfyidong.R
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
import androidx.camera.core.FocusMeteringResult
import com.google.gson.Gson
import com.google.common.util.concurrent.ListenableFuture
import org.json.JSONObject

/**
 * Runs one of several deferred tasks, chosen by [type], on the two captured objects.
 */
class DispatchRunnable2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val type: Int) :
     Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
       // Only 13 and 15 to 19 have their own branches. Any other value, 14 included, falls through
       // to the driver question branch.
       when(type){
           13->{
               // future.get() blocks until focus metering finishes. It throws if the future was
               // cancelled or failed.
               val future = first as ListenableFuture<*>
               val activity = second as NewCameraMagnifygActivity
               try {
                   //获取返回的结果对象
                   val result = future.get() as FocusMeteringResult
                   //获取 isFocusSuccessful 对焦成功
                   if (result.isFocusSuccessful) {
                       //如果成功
                       activity.focusView!!.onFocusSuccess()
                   } else {
                       //如果失败
                       activity.focusView!!.onFocusFailed()
                   }
               } catch (e: Exception) {
                   // The catch also covers a failed cast to FocusMeteringResult and a null
                   // focusView. In these cases neither focus callback runs.
                   Log.e("CameraMagnifygActivity", e.toString())
               }
           }
           15->{
               // A null response is let through: reason stays null, so the success test fails and
               // the toast is made with null text.
               val json = first as JSONObject?
               val activity = second as ChePaiSearchActivity
               // If the object has no "reason" key, getString throws a JSONException, which
               // nothing in run catches.
               val reason: String? = if(json ==null){null}else{json.getString("reason")}
               if ("success" == reason) {
                   // The result object is turned back into text so Gson can map its fields onto
                   // ChePaiBean by name.
                   val resultJson: JSONObject? = if(json ==null){null}else{json.getJSONObject("result")}
                   val chepaiBean: ChePaiBean = Gson().fromJson(resultJson.toString(), ChePaiBean::class.java)
                   activity.binding!!.carPrefixText.text = chepaiBean.carprefix
                   activity.binding!!.cityText.text = chepaiBean.city
                   activity.binding!!.provinceText.text = chepaiBean.province
               } else {
                   Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show()
               }
           }
           16->{
               val json = first as JSONObject
               val activity = second as ChineseZodiacDetailsActivity
               // This branch parses the whole object, not a nested result. Each text view below
               // gets a fixed label followed by one bean field.
               val zodiacBean: ZodiacBean = Gson().fromJson(json.toString(), ZodiacBean::class.java)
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
               // The per-birth-year age entries become rows of the age list through
               // ZodiacAgeAdapter.
               val currentAge: ArrayList<ZodiacBean.ZodiacSubBean> = zodiacBean.currentAge
               val zodiacAgeAdapter: ZodiacAgeAdapter = ZodiacAgeAdapter(activity, currentAge)
               val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
               activity.binding!!.ageList.adapter = zodiacAgeAdapter
               activity.binding!!.ageList.layoutManager = linearLayoutManager
           }
           17->{
               val json = first as JSONObject
               val activity = second as FengJingActivity
               val fengJingBean: FengJingBean = Gson().fromJson(json.toString(), FengJingBean::class.java)
               // Each text view gets a label followed by the bean field. For example, province "X"
               // becomes "省份：X".
               activity.binding!!.provinceText.text = "省份：" + fengJingBean.province
               activity.binding!!.cityText.text = "城市：" + fengJingBean.city
               activity.binding!!.nameText.text = "景区：" + fengJingBean.name
               activity.binding!!.introText.text = "介绍：" + fengJingBean.content
               // The image is always the same bundled resource, whatever the response holds.
               activity.binding!!.sceneryImage.setImageResource(R.mipmap.fengjing)
           }
           18->{
               val json = first as JSONObject
               val activity = second as YouJiaActivity
               // Here the whole object is parsed, and only its result list is used.
               val youJiaBean: YouJiaBean = Gson().fromJson(json.toString(), YouJiaBean::class.java)
               // The parsed price list is logged before it is bound, so an empty or null result
               // shows in the log.
               Log.d("pppppp", "youJiaBean.result>> " + youJiaBean.result)
               val result: List<YouJiaBean.SubYoujiaBean> = youJiaBean.result
               val youjiaAdapter: YoujiaAdapter = YoujiaAdapter(activity, result)
               activity.binding!!.priceList.layoutManager = LinearLayoutManager(activity)
               activity.binding!!.priceList.adapter = youjiaAdapter
           }
           19->{
               // The argument order is reversed here: the activity is first and a ready list of
               // strings is second, so no JSON parsing happens.
               val activity = first as ChengYuActivity
               val list = second as ArrayList<String>
               val chengyuAdapter: ChengyuAdapter = ChengyuAdapter(activity, list)
               // Only the adapter is replaced in this branch. No layout manager is set on the
               // idiom list.
               activity.binding!!.idiomList.adapter = chengyuAdapter
           }
           else->{
               // The activity comes first again, and the second object is an already parsed
               // DriverBean rather than JSON.
               val activity = first as DriverQuestionActivity
               val driverBean = second as DriverBean
               // The question list gets a new vertical layout manager and an adapter over the
               // bean's result entries.
               val result: List<DriverBean.Driver> = driverBean.result
               val driverAdapter: DriverAdapter = DriverAdapter(activity, result)
               activity.binding!!.questionList.layoutManager = LinearLayoutManager(activity)
               activity.binding!!.questionList.adapter = driverAdapter
           }
       }
    }

}
