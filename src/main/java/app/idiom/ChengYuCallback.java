/*
 * Parses the idiom-chain reply on OkHttp's thread with Gson into ChengYuBean, then collects each
 * sub-entry's idiom text in order. Only the view updates move to the UI thread, where the empty
 * text is toggled and DispatchRunnable2 lists the idioms.
 */
package app.idiom;

import android.view.View;

import com.google.gson.Gson;
import com.ralterix.bc.bean.ChengYuBean;
import com.ralterix.bc.new_.ChengYuActivity;

import org.json.JSONObject;

import java.util.ArrayList;

import app.camera.DispatchRunnable2;
import app.http.JsonResponseCallback;

/**
 * Receives the idiom-chain reply for {@link ChengYuActivity}: the idioms of {@code result.data} are
 * listed (DispatchRunnable2 type 19); a reply without idioms shows the empty text instead.
 */
public final class ChengYuCallback implements JsonResponseCallback {

    public final ChengYuActivity activity;

    public ChengYuCallback(ChengYuActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure leaves the screen unchanged and shows no message.
     */
    @Override
    public void onError(int code, Throwable error) {
    }

    @Override
    public void onSuccess(JSONObject json) {
        ArrayList<String> idioms = new ArrayList<>();
        // A null reply, or one with no result object, leaves the list empty, and the empty text is
        // then shown.
        JSONObject result = json == null ? null : json.optJSONObject("result");
        if (result != null) {
            ChengYuBean bean = new Gson().fromJson(result.toString(), ChengYuBean.class);
            for (ChengYuBean.ChengYuSub sub : bean.getData()) {
                idioms.add(sub.getChengYuSub());
            }
        }
        activity.runOnUiThread(() -> {
            activity.binding.emptyText.setVisibility(idioms.isEmpty() ? View.VISIBLE : View.GONE);
            new DispatchRunnable2(activity, idioms, 19).run();
        });
    }
}
