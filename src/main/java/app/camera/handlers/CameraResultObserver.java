/*
 * Delivers a recognition result to the magnifier activity, with kind choosing how the value is
 * read. Kind 0 expects a CurrencyInfoBean and kind 1 a CardInfoBean; any other kind does nothing.
 * Both handled kinds cast target to NewCameraMagnifygActivity, close its loading dialog and then
 * display the result, so one class can back two observers.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.dialog.BlackAndWhiteDialog;
import com.jiashixing.wfyidong.R;

import kotlin.jvm.internal.Intrinsics;

public final class CameraResultObserver implements Observer<Object> {
    /**
     * Picks the branch in onChanged and is fixed at construction.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each branch, so a target of the wrong type fails with a
     * ClassCastException on the first change.
     */
    public final Object target;

    public CameraResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        BlackAndWhiteDialog blackAndWhiteDialog;
        switch (this.kind) {
            case 0:
                NewCameraMagnifygActivity newCameraMagnifygActivity = (NewCameraMagnifygActivity) this.target;
                CurrencyInfoBean currencyInfoBean = (CurrencyInfoBean) value;
                NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
                Intrinsics.checkNotNullParameter(newCameraMagnifygActivity, "this$0");
                Dialog dialog = newCameraMagnifygActivity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (currencyInfoBean != null) {
                    // Mode 6 sends the result to showInfo. Every other mode shows the result's
                    // image in a BlackAndWhiteDialog using the activity's imageType.
                    if (newCameraMagnifygActivity.mode == 6) {
                        newCameraMagnifygActivity.showInfo(currencyInfoBean);
                        return;
                    }
                    blackAndWhiteDialog = new BlackAndWhiteDialog(newCameraMagnifygActivity, R.style.dialog);
                    blackAndWhiteDialog.setImage(newCameraMagnifygActivity.imageType, currencyInfoBean.getImage());
                    blackAndWhiteDialog.show();
                    return;
                }
                // A null result only produces a short toast.
                Toast.makeText(newCameraMagnifygActivity, "获取信息失败", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                NewCameraMagnifygActivity newCameraMagnifygActivity2 = (NewCameraMagnifygActivity) this.target;
                CardInfoBean cardInfoBean = (CardInfoBean) value;
                NewCameraMagnifygActivity.Companion companion2 = NewCameraMagnifygActivity.Companion;
                Intrinsics.checkNotNullParameter(newCameraMagnifygActivity2, "this$0");
                Dialog dialog2 = newCameraMagnifygActivity2.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // Builds four lines: bank name, card number, validity and holder. An empty or null
                // holder name gets a fixed unknown text. The other fields are appended as they
                // are, so a null field prints as "null".
                String text = new StringBuilder().append("银行名称：" + cardInfoBean.getBank_name() + "\n").append("银行卡号：" + cardInfoBean.getBank_card_number() + "\n").append("有效期：" + cardInfoBean.getValid_date() + "\n").append(TextUtils.isEmpty(cardInfoBean.getHolder_name()) ? "持卡人姓名： 未知\n" : "持卡人姓名：" + cardInfoBean.getHolder_name() + "\n").toString();
                Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
                // The card text reuses the currency display by wrapping it in a CurrencyInfoBean,
                // with 0 and empty strings for the remaining fields.
                newCameraMagnifygActivity2.showInfo(new CurrencyInfoBean(text, 0, "", "", "", "", "", ""));
                return;
        }
    }
}
