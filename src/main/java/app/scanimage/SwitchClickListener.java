/*
 * Click listener whose action depends on kind: kind 0 requests a "color_pencil" style transfer for
 * a PicStyleActivity, kind 1 switches an SDSourcesActivity to the ScanImageFragment and marks the
 * picture tab as selected, and any other kind starts a DispatchRunnable on a new thread for an
 * AddNotesActivity. As with the other listeners here, target and payload are cast per kind, so
 * each kind must be constructed with the matching pair of objects.
 */
package app.scanimage;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import binding.AddNotesBaseBinding;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import com.ralrobex.scanlibrary.img.SDSourcesActivity;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.new_.AddNotesActivity;
import j4.SourceTabBinding;
import app.ocr.OcrViewModel;
import app.camera.DispatchRunnable;
import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PicStyleActivity picStyleActivity = (PicStyleActivity) this.target;
                String compressQuality = (String) this.payload;
                int i = PicStyleActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(picStyleActivity, "this$0");
                Intrinsics.checkNotNullParameter(compressQuality, "$compressQuality");
                DiscernTokenBean tokenBean = picStyleActivity.token;
                // Same guard as the other style listeners: a missing token bean, an empty access
                // token or an empty imagePath leads to the error toast instead of a request.
                if (!TextUtils.isEmpty(tokenBean == null ? null : tokenBean.getAccess_token()) && !TextUtils.isEmpty(picStyleActivity.imagePath)) {
                    Dialog dialog = picStyleActivity.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    OcrViewModel ocrViewModel = picStyleActivity.ocrViewModel;
                    Intrinsics.checkNotNull(ocrViewModel);
                    DiscernTokenBean checkedToken = picStyleActivity.token;
                    Intrinsics.checkNotNull(checkedToken);
                    ocrViewModel.styleTransfer(checkedToken.getAccess_token(), compressQuality, 9, "color_pencil");
                    return;
                }
                ToastUtils.show("识别异常，请退出稍后重试。");
                return;
            case 1:
                SDSourcesActivity sDSourcesActivity = (SDSourcesActivity) this.target;
                SourceTabBinding sourceTabBinding = (SourceTabBinding) this.payload;
                int i2 = SDSourcesActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(sDSourcesActivity, "this$0");
                Intrinsics.checkNotNullParameter(sourceTabBinding, "$this_apply");
                ScanImageFragment.getInstance();
                sDSourcesActivity.currentFragmentTag = ScanImageFragment.class.getSimpleName();
                sDSourcesActivity.showFragment(ScanImageFragment.getInstance());
                // -1 is the ARGB int 0xFFFFFFFF, opaque white; the picture tab gets white text and
                // the selected background, while the video tab returns to gray #979797 and its
                // default background.
                sourceTabBinding.picTab.setTextColor(-1);
                sourceTabBinding.picTab.setBackgroundResource(R.drawable.pic_select_true_shap);
                sourceTabBinding.videoTab.setTextColor(Color.parseColor("#979797"));
                sourceTabBinding.videoTab.setBackgroundResource(R.drawable.video_select_default_shap);
                return;
            default:
                AddNotesBaseBinding addNotesBaseBinding = (AddNotesBaseBinding) this.target;
                AddNotesActivity addNotesActivity = (AddNotesActivity) this.payload;
                int i3 = AddNotesActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addNotesBaseBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(addNotesActivity, "this$0");
                // The runnable runs on a fresh thread, and onClick returns at once without waiting
                // for it.
                new Thread(new DispatchRunnable(addNotesBaseBinding, addNotesActivity, 15)).start();
                return;
        }
    }
}
