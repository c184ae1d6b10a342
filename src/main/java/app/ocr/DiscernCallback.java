/*
 * Parses a classification reply into a DiscerInBaseBean and posts its result list to
 * discernResult, and every reply sent by OcrViewModel.classifyImage lands here whatever its type.
 * Any exception while parsing or reading the result posts "今日次数已经用完"; transport failures post
 * "识别失败".
 */
package app.ocr;

import android.util.Log;

import com.ralrobex.scanlibrary.bean.DiscerInBaseBean;
import com.google.gson.Gson;

public final class DiscernCallback implements HttpCallback {
   public final OcrViewModel viewModel;

   public DiscernCallback(OcrViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String info) {
      try {
         Log.i("ddd==", "info====" + info);
         DiscerInBaseBean baseBean = new Gson().fromJson(info, DiscerInBaseBean.class);
         String parsedMessage = "jiexi====" + baseBean;
         Log.i("ddd==", parsedMessage);
         this.viewModel.discernResult.postValue(baseBean.getResult());
      } catch (Exception e) {
         String errorText = "" + e;
         Log.i("ddd==", errorText);
         this.viewModel.errorMessage.postValue("今日次数已经用完");
      }

   }

   @Override
   public void onFailure(int code, Throwable throwable) {
      this.viewModel.errorMessage.postValue("识别失败");
   }
}
