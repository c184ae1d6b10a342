package app.ocr;

import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.google.gson.Gson;

public final class WordCallback implements HttpCallback {
   public final OcrViewModel viewModel;

   public WordCallback(OcrViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * There is no catch here, so malformed JSON makes Gson throw out of onSuccess and nothing is
    * posted.
    */
   @Override
   public void onSuccess(String info) {
      WordInfoBean mWordInfoBean = (new Gson()).fromJson(info, WordInfoBean.class);
      this.viewModel.wordResult.postValue(mWordInfoBean);
   }

   @Override
   public void onFailure(int i, Throwable throwable) {
      this.viewModel.errorMessage.postValue("识别失败");
   }
}
