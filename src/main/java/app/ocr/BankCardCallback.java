/*
 * Turns a card reply into a CardInfoBean on the view model's cardInfoResult, with Gson reading the
 * JSON's words_result value; any parse error posts "今日次数已经用完", and a transport failure posts
 * "识别失败".
 */
package app.ocr;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class BankCardCallback implements HttpCallback {
   public final OcrViewModel viewModel;

   public BankCardCallback(OcrViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String info) {
      try {
         // getString throws JSONException when words_result is absent, and that lands in the catch
         // below.
         String wordsResult = (new JSONObject(info)).getString("words_result");
         CardInfoBean cardInfoBean = (new Gson()).fromJson(wordsResult, CardInfoBean.class);
         this.viewModel.cardInfoResult.postValue(cardInfoBean);
      } catch (Exception e) {
         this.viewModel.errorMessage.postValue("今日次数已经用完");
      }
   }

   @Override
   public void onFailure(int code, Throwable throwable) {
      this.viewModel.errorMessage.postValue("识别失败");
   }
}
