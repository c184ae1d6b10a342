/*
 * Parses an access-token reply into a DiscernTokenBean and posts it to tokenResult; clientId
 * appears only in log lines.
 */
package app.ocr;

import android.util.Log;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.google.gson.Gson;

public final class TokenCallback implements HttpCallback {
   public final String clientId;
   public final String clientSecret;
   public final OcrViewModel viewModel;

   public TokenCallback(String clientId, String clientSecret, OcrViewModel viewModel) {
      this.clientId = clientId;
      this.clientSecret = clientSecret;
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String info) {
      String logMessage = "info===" + this.clientId;
      Log.i("HttpManager==", logMessage);
      Log.i("ddd==", "info===" + this.clientId);
      // There is no try here, so malformed JSON makes Gson throw out of onSuccess into
      // OkHttpCallback.onResponse, and tokenResult stays unchanged.
      DiscernTokenBean tokenBean = new Gson().fromJson(info, DiscernTokenBean.class);
      logMessage = "gson===" + tokenBean;
      Log.i("HttpManager==", logMessage);
      this.viewModel.tokenResult.postValue(tokenBean);
   }

   /**
    * Empty, so a failed token request posts nothing to tokenResult or errorMessage.
    */
   @Override
   public void onFailure(int code, Throwable throwable) {
   }
}
