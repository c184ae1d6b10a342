package app.scanimage;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import app.ocr.OcrViewModel;
import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that requests the "pencil" style for one PicStyleActivity, using the compression
 * quality fixed at construction.
 */
public final class PencilStyleClickListener implements View.OnClickListener {
    public final PicStyleActivity activity;
    public final String quality;

    public PencilStyleClickListener(PicStyleActivity picStyleActivity, String str) {
        this.activity = picStyleActivity;
        this.quality = str;
    }

    @Override
    public final void onClick(View view) {
        PicStyleActivity picStyleActivity = this.activity;
        String str = this.quality;
        int i = PicStyleActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(picStyleActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$compressQuality");
        DiscernTokenBean discernTokenBean = picStyleActivity.token;
        // A request is sent only when both the access token and the image path are non-empty.
        // Otherwise an error toast is shown.
        if (!TextUtils.isEmpty(discernTokenBean == null ? null : discernTokenBean.getAccess_token()) && !TextUtils.isEmpty(picStyleActivity.imagePath)) {
            // Shows the loading dialog, if one exists, before the request is made.
            Dialog dialog = picStyleActivity.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
            OcrViewModel ocrViewModel = picStyleActivity.ocrViewModel;
            Intrinsics.checkNotNull(ocrViewModel);
            DiscernTokenBean checkedToken = picStyleActivity.token;
            Intrinsics.checkNotNull(checkedToken);
            ocrViewModel.styleTransfer(checkedToken.getAccess_token(), str, 9, "pencil");
            return;
        }
        ToastUtils.show("识别异常，请退出稍后重试。");
    }
}
