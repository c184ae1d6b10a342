/*
 * Receives a parsed JSON reply for the dictionary screen, takes its "result" object and hands it,
 * with the activity, to a runnable queued on the UI thread.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import app.dispatch.DispatchRunnable;

import com.ralterix.bc.XinHuaDictionaryActivity;

import app.http.JsonResponseCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DictionaryCallback implements JsonResponseCallback {
    public final XinHuaDictionaryActivity activity;

    public DictionaryCallback(XinHuaDictionaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored, so the screen gets no update when a request fails.
     */
    @Override
    public void onError(int code, Throwable throwable) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws JSONException {
        JSONObject result;
        Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", jsonObject));
        // A null reply passes a null result on. A reply without a "result" key makes getJSONObject
        // throw JSONException.
        if (jsonObject == null) {
            result = null;
        } else {
            result = jsonObject.getJSONObject("result");
        }
        Activity owner = this.activity;
        // The result goes to the UI thread because Android requires view updates to run there.
        owner.runOnUiThread(new DispatchRunnable(result, owner, 22));
    }
}
