/*
 * Adapts an OkHttp Callback to the app's HttpCallback. A present body goes to onSuccess as text
 * whatever the HTTP status, and a missing body or an I/O failure goes to onFailure with code -1.
 */
package app.ocr;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpCallback implements Callback {
   public final HttpCallback callback;

   public OkHttpCallback(HttpManager httpManager, HttpCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      ResponseBody responseBody = response.body();
      if (responseBody == null) {
         HttpCallback failureCallback = this.callback;
         if (failureCallback != null) {
            failureCallback.onFailure(-1, new Exception("response is null"));
         }

      } else {
         // string() reads the whole body once and closes it, so the text is kept in result and not
         // read again.
         String result = responseBody.string();
         Log.d("HttpManager", "onResponse: " + result.length() + " chars");
         this.callback.onSuccess(result);
      }
   }

   @Override
   public void onFailure(Call call, IOException e) {
      Log.d("HttpManager", "onFailure: ");
      this.callback.onFailure(-1, e);
   }
}
