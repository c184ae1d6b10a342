/*
 * One click listener class whose action is picked by kind at construction: kind 0 requests a
 * "cartoon" style transfer and kind 1 a "warm" one for a PicStyleActivity, and any other kind
 * saves a note from an AddNotesActivity. The target and payload fields are untyped and are cast
 * inside onClick according to kind, so the caller must pair each kind with matching objects. The
 * style branches check the token and image path before showing the loading dialog and calling the
 * OcrViewModel. The note branch validates title and content, saves on a new thread, then closes
 * the activity.
 */
package app.scanimage;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import binding.AddNotesBaseBinding;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import com.ralterix.bc.bean.NotesDbInfo;
import com.ralterix.bc.new_.AddNotesActivity;
import app.ocr.OcrViewModel;
import app.camera.NoteSaveRunnable;
import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StyleSaveClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 and 1 this is a PicStyleActivity, otherwise an AddNotesBaseBinding; a mismatched
     * object makes the cast in onClick throw ClassCastException.
     */
    public final Object target;
    /**
     * For kinds 0 and 1 this is the compress quality String, otherwise the AddNotesActivity.
     */
    public final Object payload;

    public StyleSaveClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String accessToken = null;
        switch (kind) {
            case 0:
                PicStyleActivity picStyleActivity = (PicStyleActivity) this.target;
                String compressQuality = (String) this.payload;
                int i2 = PicStyleActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(picStyleActivity, "this$0");
                Intrinsics.checkNotNullParameter(compressQuality, "$compressQuality");
                DiscernTokenBean token = picStyleActivity.token;
                // A null token bean, an empty access token or an empty imagePath skips the request
                // and shows the error toast instead.
                if (!TextUtils.isEmpty(token == null ? null : token.getAccess_token()) && !TextUtils.isEmpty(picStyleActivity.imagePath)) {
                    Dialog dialog = picStyleActivity.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    OcrViewModel ocrViewModel = picStyleActivity.ocrViewModel;
                    Intrinsics.checkNotNull(ocrViewModel);
                    DiscernTokenBean checkedToken = picStyleActivity.token;
                    Intrinsics.checkNotNull(checkedToken);
                    ocrViewModel.styleTransfer(checkedToken.getAccess_token(), compressQuality, 9, "cartoon");
                    return;
                }
                ToastUtils.show("识别异常，请退出稍后重试。");
                return;
            case 1:
                PicStyleActivity picStyleActivity2 = (PicStyleActivity) this.target;
                String compressQuality2 = (String) this.payload;
                int i3 = PicStyleActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(picStyleActivity2, "this$0");
                Intrinsics.checkNotNullParameter(compressQuality2, "$compressQuality");
                DiscernTokenBean tokenBean = picStyleActivity2.token;
                if (tokenBean != null) {
                    accessToken = tokenBean.getAccess_token();
                }
                // Same check as kind 0. Here the token is read into accessToken first, and accessToken stays null
                // when there is no token bean.
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(picStyleActivity2.imagePath)) {
                    Dialog dialog2 = picStyleActivity2.loadingDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                    OcrViewModel ocrViewModel2 = picStyleActivity2.ocrViewModel;
                    Intrinsics.checkNotNull(ocrViewModel2);
                    DiscernTokenBean checkedToken2 = picStyleActivity2.token;
                    Intrinsics.checkNotNull(checkedToken2);
                    ocrViewModel2.styleTransfer(checkedToken2.getAccess_token(), compressQuality2, 9, "warm");
                    return;
                }
                ToastUtils.show("识别异常，请退出稍后重试。");
                return;
            // Every kind other than 0 and 1, including negative values, lands here and is treated
            // as a note save.
            default:
                AddNotesBaseBinding addNotesBaseBinding = (AddNotesBaseBinding) this.target;
                AddNotesActivity addNotesActivity = (AddNotesActivity) this.payload;
                int i4 = AddNotesActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addNotesBaseBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(addNotesActivity, "this$0");
                // The title is checked before the content, so with both empty only the title
                // prompt appears; either prompt returns without saving or closing.
                if (TextUtils.isEmpty(addNotesBaseBinding.addNotesTitle.getText().toString())) {
                    Toast.makeText(addNotesActivity, "请输入标题", 0).show();
                } else if (TextUtils.isEmpty(addNotesBaseBinding.addNotesContent.getText().toString())) {
                    Toast.makeText(addNotesActivity, "请输入笔记内容", 0).show();
                } else {
                    NotesDbInfo notesDbInfo = new NotesDbInfo();
                    notesDbInfo.setNotesTitle(addNotesBaseBinding.addNotesTitle.getText().toString());
                    notesDbInfo.setNotesContent(addNotesBaseBinding.addNotesContent.getText().toString());
                    // a new note has no uid yet, so the current time is used
                    notesDbInfo.setUid(addNotesActivity.uid <= 0 ? System.currentTimeMillis() : addNotesActivity.uid);
                    // The save runs on its own thread and is not awaited: the success toast and
                    // finish happen right after the thread starts, whatever the save's outcome.
                    new Thread(new NoteSaveRunnable(addNotesBaseBinding, addNotesActivity, notesDbInfo, 3)).start();
                    Toast.makeText(addNotesActivity, "保存成功", 0).show();
                    addNotesActivity.finish();
                }
                return;
        }
    }
}
