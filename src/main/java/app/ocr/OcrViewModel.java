/*
 * Builds image-recognition and OCR requests and exposes each kind of reply through its own
 * LiveData. Each recognition method reads the photo from a file path, Base64-encodes it,
 * URL-encodes that text and sends it as a form body to a relative endpoint path with the access
 * token appended. The matching HttpCallback then parses the reply and posts either a bean or a
 * message on errorMessage. requestToken fetches credentials onto tokenResult, while the
 * recognition methods take the token as a plain argument and post "操作频繁，请您稍后。" without sending
 * anything when it or the path is empty.
 */
package app.ocr;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;

import app.http.ApiHost;

import util.Base64Encoder;
import util.ImageCompressor;

import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class OcrViewModel extends AndroidViewModel {
   /**
    * Filled by TokenCallback with the parsed requestToken reply; nothing is posted here when that
    * request fails.
    */
   public final MutableLiveData<DiscernTokenBean> tokenResult = new MutableLiveData<>();
   /**
    * Receives the result list from DiscernCallback, so every classifyImage type ends up here,
    * including 19, whose path is ocr/v1/bankcard.
    */
   public final MutableLiveData<ArrayList<DiscernInfoBean>> discernResult = new MutableLiveData<>();
   /**
    * Fed by WordCallback for both recognizeAccurateBasic and recognizeNumbers, so an observer
    * cannot tell which of the two produced a value.
    */
   public final MutableLiveData<WordInfoBean> wordResult = new MutableLiveData<>();
   /**
    * RecognizeCallback posts here for types 6, 8, 10, 12, 13 and 14; for 14 the bean carries only
    * the processed image.
    */
   public final MutableLiveData<CurrencyInfoBean> currencyResult = new MutableLiveData<>();
   /**
    * RecognizeCallback posts type 9 replies here, parsed the same way as types 8, 10, 12 and 13.
    */
   public final MutableLiveData<CurrencyInfoBean> currencyAltResult = new MutableLiveData<>();
   public final MutableLiveData<RedWineBean> redWineResult = new MutableLiveData<>();
   public final MutableLiveData<IDCardBean> idCardResult = new MutableLiveData<>();
   /**
    * Filled by type 19 replies routed through postRequest, whereas BankCardCallback fills
    * cardInfoResult, so the two card LiveData come from different callbacks.
    */
   public final MutableLiveData<CardInfoBean> bankCardResult = new MutableLiveData<>();
   public final MutableLiveData<CardInfoBean> cardInfoResult = new MutableLiveData<>();
   /**
    * Shared by every callback and by the empty-argument check in each recognition method, so
    * observers see one stream of errors for all request kinds.
    */
   public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
   public final MutableLiveData<MtLandscapeResponse> landscapeResult = new MutableLiveData<>();

   public OcrViewModel(final Application application) {
      super(application);
   }

   /**
    * Requests a token with the client-credentials grant as a GET query. It builds the OkHttp
    * request itself rather than calling HttpManager.post, and the full URL goes through
    * ApiHost.resolve. The id and secret are concatenated as given, so they must already be
    * URL-safe.
    */
   public final void requestToken(String clientId, String clientSecret) {
      String params = "grant_type=client_credentials&client_id=" + clientId + "&client_secret=" + clientSecret;
      HttpManager httpManager = HttpManager.getInstance();
      TokenCallback tokenCallback = new TokenCallback(clientId, clientSecret, this);
      Request.Builder builder = new Request.Builder();
      builder.url(ApiHost.resolve("https://aip.baidubce.com/oauth/2.0/token?" + params));
      // The body is null because OkHttp rejects a body on GET.
      builder.method("GET", null);
      Request request = builder.build();
      Call call = httpManager.client.newCall(request);
      // enqueue returns at once and the callback runs later on OkHttp's dispatcher thread, which
      // is why the callbacks use postValue rather than setValue.
      call.enqueue(new OkHttpCallback(httpManager, tokenCallback));
   }

   /**
    * Sends the photo at path to the landmark recognition; the reply arrives on landscapeResult
    * through LandscapeCallback. A missing token or path posts errorMessage instead, as in
    * classifyImage.
    */
   public final void recognizeLandscape(String token, String path) {
      if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
         this.errorMessage.postValue("操作频繁，请您稍后。");
         return;
      }
      try {
         // Base64 text can contain '+', '/' and '=', which a form body would misread ('+' becomes
         // a space), so it is URL-encoded afterwards; for example "ab+c=" is sent as "ab%2Bc%3D".
         String image = URLEncoder.encode(Base64Encoder.encode(ImageCompressor.readFileByBytes(path)), "UTF-8");
         RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + image);
         HttpManager.getInstance().post("rest/2.0/image-classify/v1/landmark?access_token=" + token, body, new LandscapeCallback(this));
      } catch (java.io.UnsupportedEncodingException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * The type number travels with the RecognizeCallback and picks which LiveData receives the
    * parsed bean; a JSON reply for a type it does not handle (anything but 6, 8–14, 18 or 19)
    * posts nothing.
    */
   public final void postRequest(String url, RequestBody body, int type) {
      HttpManager.getInstance().post(url, body, new RecognizeCallback(type, this));
   }

   /**
    * Picks the endpoint from type, adds baike_num=1, and hands the reply to DiscernCallback
    * whatever the type, so here type affects only the path.
    */
   public final void classifyImage(String token, String path, int type) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            String logMessage = "压缩后" + path;
            Log.i("HttpManager", logMessage);
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam + "&baike_num=1";
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String endpoint;
            // 1 plant, 2 ingredient, 3 dish, 4 animal, then in the inner switch 15
            // advanced_general, 16 multi_object_detect, 17 car and 19 bankcard; any other value,
            // such as 0 or 7, falls to animal. Example: type 3 with token "t" posts to
            // "rest/2.0/image-classify/v2/dish?access_token=t".
            switch(type) {
            case 1:
               endpoint = "rest/2.0/image-classify/v1/plant";
               break;
            case 2:
               endpoint = "rest/2.0/image-classify/v1/classify/ingredient";
               break;
            case 3:
               endpoint = "rest/2.0/image-classify/v2/dish";
               break;
            case 4:
               endpoint = "rest/2.0/image-classify/v1/animal";
               break;
            default:
               switch(type) {
               case 15:
                  endpoint = "rest/2.0/image-classify/v2/advanced_general";
                  break;
               case 16:
                  endpoint = "rest/2.0/image-classify/v1/multi_object_detect";
                  break;
               case 17:
                  endpoint = "rest/2.0/image-classify/v1/car";
                  break;
               case 19:
                  endpoint = "rest/2.0/ocr/v1/bankcard";
                  break;
               default:
                  endpoint = "rest/2.0/image-classify/v1/animal";
                  break;
               }
            }

            String endpointWithKey = endpoint + "?access_token=";
            String url = endpointWithKey + token;
            HttpManager.getInstance().post(url, body, new DiscernCallback(this));
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         // The catch takes in the checked UnsupportedEncodingException from URLEncoder.encode and
         // anything thrown by reading the file, so the method needs no throws clause. sneakyThrow
         // rethrows the same object, and the outer throw only satisfies the compiler, which cannot
         // see that the call never returns.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sends the image with detect_direction=true to accurate_basic; WordCallback parses the reply
    * onto wordResult.
    */
   public final void recognizeAccurateBasic(String token, String path) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam + "&detect_direction=true";
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String endpointWithKey = "rest/2.0/ocr/v1/accurate_basic" + "?access_token=";
            String url = endpointWithKey + token;
            HttpManager.getInstance().post(url, body, new WordCallback(this));
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same flow as recognizeAccurateBasic, but to the numbers endpoint and with paragraph=true
    * added.
    */
   public final void recognizeNumbers(String token, String path) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            String logMessage = "压缩后" + path;
            Log.i("HttpManager", logMessage);
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam + "&paragraph=true&detect_direction=true";
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String endpointWithKey = "rest/2.0/ocr/v1/numbers" + "?access_token=";
            String url = endpointWithKey + token;
            HttpManager.getInstance().post(url, body, new WordCallback(this));
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Uses the same path as classifyImage type 15, but through postRequest, so the reply is routed
    * by this type rather than going to discernResult.
    */
   public final void recognizeAdvancedGeneral(String token, String path, int type) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam;
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String url = "rest/2.0/image-classify/v2/advanced_general" + "?access_token=";
            url = url + token;
            this.postRequest(url, body, type);
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sends only the image to redwine; type 11 is the RecognizeCallback branch that reads the
    * reply's result field as a RedWineBean.
    */
   public final void recognizeRedWine(String token, String path, int type) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam;
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String url = "rest/2.0/image-classify/v1/redwine";
            url = url + "?access_token=";
            url = url + token;
            this.postRequest(url, body, type);
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The caller's endpoint gets "?access_token=" appended, so it must not already carry a query
    * string.
    */
   public final void recognizeWithPrompt(String token, String path, int type, String endpoint) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam;
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String url = endpoint + "?access_token=";
            url = url + token;
            this.postRequest(url, body, type);
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Always sends id_card_side=front; with type 18 the whole reply becomes an IDCardBean on
    * idCardResult.
    */
   public final void recognizeIdCard(String token, String path, int type, String endpoint) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam + "&id_card_side=front";
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String url = endpoint + "?access_token=";
            url = url + token;
            this.postRequest(url, body, type);
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The body is the one recognizeIdCard builds, but for the given id_card_side (front or back).
    */
   public final void recognizeIdCardWithSide(String token, String path, int type, String endpoint, String side) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            // side is appended without URL encoding, so it must already be form-safe.
            String params = "image=" + imageParam + "&id_card_side=" + side;
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String url = endpoint + "?access_token=";
            url = url + token;
            this.postRequest(url, body, type);
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * option is appended without URL encoding, so it must already be form-safe; with type 14
    * RecognizeCallback keeps only the processed image from the reply.
    */
   public final void styleTransfer(String token, String path, int type, String option) {
      try {
         if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            String logMessage = "压缩后" + path;
            Log.i("HttpManager", logMessage);
            byte[] imageData = ImageCompressor.readFileByBytes(path);
            String imageBase64 = Base64Encoder.encode(imageData);
            String imageParam = URLEncoder.encode(imageBase64, "UTF-8");
            String params = "image=" + imageParam + "&option=" + option;
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            String url = "rest/2.0/image-process/v1/style_trans";
            url = url + "?access_token=";
            url = url + token;
            this.postRequest(url, body, type);
         } else {
            this.errorMessage.postValue("操作频繁，请您稍后。");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime and never fails, and at the call sites T is inferred as
      // RuntimeException, so checked exceptions pass through undeclared.
      throw (T) thrown;
   }
}
