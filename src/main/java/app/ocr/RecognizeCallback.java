/*
 * Parses the reply of a postRequest call and posts it to the OcrViewModel LiveData chosen by the
 * type given at construction. Types 6, 18 and 19 are tested before the switch, then 8–14 inside
 * it, and any other type leaves a JSON reply unposted. Some branches read the reply's result field
 * and others the whole body; a parse failure ends with "识别失败" on errorMessage, from either an
 * inner catch or the outer one.
 */
package app.ocr;

import android.util.Log;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.google.gson.Gson;

import kotlin.Unit;

import org.json.JSONObject;

public final class RecognizeCallback implements HttpCallback {
   /**
    * The same number the caller passed to postRequest, fixed for this one request.
    */
   public final int type;
   public final OcrViewModel viewModel;

   @Override
   public void onSuccess(String body) {
      try {
         Log.d("HTTP==", "数据返回》》" + body);
         // The body is parsed as a JSON object before any routing. A non-JSON body therefore
         // posts "识别失败" from the catch at the end, for every type.
         JSONObject jsonObject = new JSONObject(body);
         // Traced: 6 reads result as a CurrencyInfoBean for currencyResult; 18 reads the whole
         // body as an IDCardBean; 19 reads result as a CardInfoBean for bankCardResult; anything
         // else goes to the switch. Example: type 12 fails all three tests and lands in the case
         // 8/10/12/13 group.
         if (this.type != 6) {
            if (this.type != 18) {
               if (this.type != 19) {
                  switch (this.type) {
                     case 8:
                     case 10:
                     case 12:
                     case 13:
                        try {
                           CurrencyInfoBean currencyBean = new Gson().fromJson(body, CurrencyInfoBean.class);
                           this.viewModel.currencyResult.postValue(currencyBean);
                        } catch (Exception e) {
                           this.viewModel.errorMessage.postValue("识别失败");
                        }
                        break;
                     case 9:
                        try {
                           CurrencyInfoBean currencyBean = new Gson().fromJson(body, CurrencyInfoBean.class);
                           this.viewModel.currencyAltResult.postValue(currencyBean);
                        } catch (Exception e) {
                           this.viewModel.errorMessage.postValue("识别失败");
                        }
                        break;
                     case 11:
                        try {
                           // Unlike the currency cases, the wine data comes from the result field;
                           // a reply without it makes getString throw, and this inner catch
                           // reports it.
                           RedWineBean redWineBean = new Gson().fromJson(jsonObject.getString("result"), RedWineBean.class);
                           this.viewModel.redWineResult.postValue(redWineBean);
                        } catch (Exception e) {
                           e.printStackTrace();
                           Log.d("ppppp", "红酒识别》》" + Unit.INSTANCE);
                           this.viewModel.errorMessage.postValue("识别失败");
                        }
                        break;
                     case 14:
                        // There is no inner catch here, nor for types 18 and 19, so parse errors
                        // reach the catch at the end.
                        CurrencyInfoBean processedBean = new Gson().fromJson(body, CurrencyInfoBean.class);
                        // Only image_processed is copied into a fresh bean whose other arguments
                        // are empty strings and 0, so currencyResult observers get the processed
                        // image and nothing else.
                        CurrencyInfoBean imageBean = new CurrencyInfoBean("", 0, "", "", "", "", "", processedBean.getImage_processed());
                        this.viewModel.currencyResult.postValue(imageBean);
                        break;
                     // Types outside 8–14 that are not 6, 18 or 19 end here, and nothing is
                     // posted, not even an error.
                     default:
                        break;
                  }
               } else {
                  CardInfoBean cardInfoBean = new Gson().fromJson(jsonObject.getString("result"), CardInfoBean.class);
                  this.viewModel.bankCardResult.postValue(cardInfoBean);
               }
            } else {
               IDCardBean idCardBean = new Gson().fromJson(body, IDCardBean.class);
               this.viewModel.idCardResult.postValue(idCardBean);
            }
         } else {
            try {
               CurrencyInfoBean currencyBean = new Gson().fromJson(jsonObject.getString("result"), CurrencyInfoBean.class);
               this.viewModel.currencyResult.postValue(currencyBean);
            } catch (Exception e) {
               this.viewModel.errorMessage.postValue("识别失败");
            }
         }
      } catch (Exception e) {
         this.viewModel.errorMessage.postValue("识别失败");
      }
   }

   /**
    * Failures post "识别失败" to errorMessage.
    */
   @Override
   public void onFailure(int code, Throwable throwable) {
      this.viewModel.errorMessage.postValue("识别失败");
   }

   public RecognizeCallback(int type, OcrViewModel viewModel) {
      this.type = type;
      this.viewModel = viewModel;
   }
}
