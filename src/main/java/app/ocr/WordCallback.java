/*
 * Parses the whole body of an OCR text reply into a WordInfoBean for wordResult; it serves both
 * recognizeAccurateBasic and recognizeNumbers.
 */
package app.ocr;

import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.google.gson.Gson;

public final class WordCallback implements HttpCallback {
   public final OcrViewModel viewModel;

   public WordCallback(OcrViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Malformed JSON makes Gson throw, and then "识别失败" is posted to errorMessage instead.
    */
   @Override
   public void onSuccess(String info) {
      try {
         WordInfoBean wordInfoBean = (new Gson()).fromJson(info, WordInfoBean.class);
         this.viewModel.wordResult.postValue(wordInfoBean);
      } catch (Exception e) {
         this.viewModel.errorMessage.postValue("识别失败");
      }
   }

   /**
    * Transport failures and bodiless responses post the same "识别失败" as parse errors, so
    * errorMessage observers cannot tell them apart.
    */
   @Override
   public void onFailure(int code, Throwable throwable) {
      this.viewModel.errorMessage.postValue("识别失败");
   }
}
