/*
 * Click handler for a PicStyleActivity that requests a "pencil" style transfer of the activity's
 * image through its OcrViewModel, passing the compress quality given at construction.
 */
package app.scanimage;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import app.ocr.OcrViewModel;
import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PencilStyleClickListener implements View.OnClickListener {
    public final PicStyleActivity activity;
    public final String quality;

    public PencilStyleClickListener(PicStyleActivity activity, String quality) {
        this.activity = activity;
        this.quality = quality;
    }

    @Override
    public final void onClick(View view) {
        PicStyleActivity picStyleActivity = this.activity;
        String compressQuality = this.quality;
        int i = PicStyleActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(picStyleActivity, "this$0");
        Intrinsics.checkNotNullParameter(compressQuality, "$compressQuality");
        DiscernTokenBean tokenBean = picStyleActivity.token;
        // Proceeds only when a token bean exists with a non-empty access token and imagePath is
        // non-empty; TextUtils.isEmpty counts null as empty, so a missing token or path falls
        // through to the error toast.
        if (!TextUtils.isEmpty(tokenBean == null ? null : tokenBean.getAccess_token()) && !TextUtils.isEmpty(picStyleActivity.imagePath)) {
            Dialog dialog = picStyleActivity.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
            OcrViewModel ocrViewModel = picStyleActivity.ocrViewModel;
            // The loading dialog is shown first when present; a null ocrViewModel here throws
            // instead of silently skipping the request.
            Intrinsics.checkNotNull(ocrViewModel);
            DiscernTokenBean checkedToken = picStyleActivity.token;
            Intrinsics.checkNotNull(checkedToken);
            ocrViewModel.styleTransfer(checkedToken.getAccess_token(), compressQuality, 9, "pencil");
            return;
        }
        ToastUtils.show("识别异常，请退出稍后重试。");
    }
}
