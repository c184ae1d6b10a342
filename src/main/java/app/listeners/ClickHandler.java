/*
 * One click listener serves many screens. The int fixed at construction picks a branch, and that
 * branch casts target to the type it expects, so a mismatched pair throws ClassCastException on
 * click. Branches either send an OkHttp query whose reply reaches a screen callback through
 * JsonCallbackAdapter, close an activity, save an image to DCIM, show the MD5 hex of the typed
 * text, toggle a light screen, open display settings, or accept a PremissDialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.FengJingActivity;
import com.ralterix.bc.XinHuaDictionaryActivity;
import com.ralterix.bc.YouJiaActivity;
import com.ralterix.bc.largeread.activity.FlashLightActivity;
import com.ralterix.bc.largeread.activity.ImagePreviewActivity;
import com.ralterix.bc.largeread.activity.MD5Activity;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.largeread.activity.WarningLightActivity;
import com.ralterix.bc.new_.ChengYuActivity;
import com.ralterix.bc.new_.DriverQuestionActivity;
import com.ralterix.bc.utils.PremissDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import binding.DialogBinding;
import binding.FormBinding;
import binding.SearchListBinding;
import app.http.ApiHost;
import app.http.JsonCallbackAdapter;
import app.idiom.ChengYuCallback;
import app.zodiac.MagnifierFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and every other value
     * runs the PremissDialog branch.
     */
    public final int action;
    /**
     * Each branch casts this object to its own type, so it must match action.
     */
    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FengJingActivity activity = (FengJingActivity) target;
                int CODE = FengJingActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FormBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // The typed text is appended as typed after the query prefix that ApiHost
                // resolves.
                String url = Intrinsics.stringPlus(ApiHost.resolve("http://apis.juhe.cn/fapigx/scenic/query?key=YOUR_SCENIC_API_KEY&word="), binding.inputEdit.getText());
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                requestBuilder.url(url);
                requestBuilder.method("GET", null);
                Request request = requestBuilder.build();
                // enqueue is asynchronous, so onClick returns at once and the reply arrives later
                // in FengJingCallback.
                Call call = new OkHttpClient().newCall(request);
                call.enqueue(new JsonCallbackAdapter(new FengJingCallback(activity)));
                break;
            }
            // Cases 1, 2, 3, 7 and 10 only close their target activity.
            case 1: {
                Activity activity = (XinHuaDictionaryActivity) target;
                int CODE = XinHuaDictionaryActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 2: {
                Activity activity = (YouJiaActivity) target;
                int CODE = YouJiaActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 3: {
                Activity activity = (FlashLightActivity) target;
                int CODE = FlashLightActivity.CODE;
                activity.finish();
                break;
            }
            case 4: {
                ImagePreviewActivity activity = (ImagePreviewActivity) target;
                // When this yields null, the click does nothing: no file is written and no message
                // is shown.
                Bitmap bitmap = activity.imageView.getDrawingCache(true);
                if (bitmap != null) {
                    File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "largeRead");
                    if (!dir.exists()) {
                        Log.e("ImagePreviewActivity", "去创建文件夹");
                        // The result of mkdirs is ignored. If the folder still doesn't exist, the
                        // FileOutputStream below throws FileNotFoundException and the
                        // storage-permission toast appears.
                        dir.mkdirs();
                    }
                    // The millisecond timestamp gives each save its own name, so repeated saves
                    // don't overwrite one another.
                    String fileName = "largeRead_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(dir, fileName);
                    try {
                        Log.e("ImagePreviewActivity", "开始保存图片");
                        FileOutputStream stream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                        // Asks the media scanner to index the new file so that gallery apps list
                        // it.
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                        Toast.makeText(activity, "图片保存成功 ", Toast.LENGTH_LONG).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Log.e("ImagePreviewActivity", "保存图片失败:" + e.toString());
                        Toast.makeText(activity, "图片保存失败,请开启存储权限", Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("ImagePreviewActivity", "保存图片失败:" + e.toString());
                        Toast.makeText(activity, "图片保存失败,请开启存储权限", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                break;
            }
            case 5: {
                MD5Activity activity = (MD5Activity) target;
                int CODE = MD5Activity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                String input = binding.inputEdit.getText().toString();
                // stays null when hashing fails
                String md5 = null;
                // Empty input shows an empty result, not the hash of an empty string.
                if (TextUtils.isEmpty(input)) {
                    md5 = "";
                } else {
                    byte[] digest;
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        digest = messageDigest.digest(input.getBytes("UTF-8"));
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                        binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.messageText.setText(md5);
                        break;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.messageText.setText(md5);
                        break;
                    }
                    // Each byte becomes two hex characters, so 16 MD5 bytes give 32 characters.
                    StringBuilder builder = new StringBuilder(digest.length * 2);
                    int digestLength = digest.length;
                    for (int i = 0; i < digestLength; ++i) {
                        // & 0xFF maps the signed byte into 0 to 255. Values under 16 get a leading
                        // zero so that every byte takes two characters: byte 0x0A gives "0a" and
                        // byte -1 gives "ff".
                        int value = digest[i] & 0xFF;
                        if (value < 16) {
                            builder.append("0");
                        }
                        builder.append(Integer.toHexString(value));
                    }
                    md5 = builder.toString();
                }
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.messageText.setText(md5);
                break;
            }
            case 6: {
                ScreenLightActivity activity = (ScreenLightActivity) target;
                // inverted records which of two states is showing, and each click flips it. From
                // false, the panels hide, the hint shows, the background turns white and inverted
                // becomes true. The next click restores the panels on black.
                if (activity.inverted) {
                    activity.topPanel.setVisibility(View.VISIBLE);
                    activity.bottomPanel.setVisibility(View.VISIBLE);
                    activity.hintView.setVisibility(View.GONE);
                    activity.rootView.setBackgroundColor(activity.getResources().getColor(R.color.color_000000));
                    activity.inverted = false;
                } else {
                    activity.topPanel.setVisibility(View.GONE);
                    activity.bottomPanel.setVisibility(View.GONE);
                    activity.hintView.setVisibility(View.VISIBLE);
                    activity.rootView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    activity.inverted = true;
                }
                break;
            }
            case 7: {
                Activity activity = (WarningLightActivity) target;
                int CODE = WarningLightActivity.CODE;
                activity.finish();
                break;
            }
            case 8: {
                MagnifierFragment fragment = (MagnifierFragment) target;
                int code = MagnifierFragment.DEFAULT_CODE;
                Objects.requireNonNull(fragment);
                // Opens the system display settings through the platform action string.
                fragment.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
                break;
            }
            case 9: {
                ChengYuActivity activity = (ChengYuActivity) target;
                int code = ChengYuActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SearchListBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                Editable editable = binding.searchInput.getText();
                // Empty input only shows a toast and sends no request.
                if (TextUtils.isEmpty(editable)) {
                    Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Intrinsics.checkNotNullExpressionValue(editable, "str");
                    // Only the last character of the input is sent; for example, input "abc"
                    // queries "c".
                    String url = Intrinsics.stringPlus(ApiHost.resolve("http://apis.juhe.cn/idiomJie/query?key=YOUR_IDIOM_API_KEY&wd="), String.valueOf(editable.charAt(StringsKt.getLastIndex(editable))));
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    requestBuilder.url(url);
                    requestBuilder.method("GET", null);
                    Request request = requestBuilder.build();
                    Call call = new OkHttpClient().newCall(request);
                    call.enqueue(new JsonCallbackAdapter(new ChengYuCallback(activity)));
                }
                break;
            }
            case 10: {
                Activity activity = (DriverQuestionActivity) target;
                int code = DriverQuestionActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            // Reached for every action outside 0 to 10, so target must be a PremissDialog here.
            default: {
                PremissDialog dialog = (PremissDialog) target;
                int CODE = PremissDialog.CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PremissDialog.AgreeListener agreeListener = dialog.agreeListener;
                // agreeListener may be unset. The dialog is dismissed either way, after any
                // listener has run.
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
