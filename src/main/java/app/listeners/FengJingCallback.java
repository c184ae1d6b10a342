/*
 * Handles the JSON reply of the scenic query started in ClickHandler. It takes the first entry of
 * result.list and dispatches it to FengJingActivity on the UI thread through DispatchRunnable2
 * with 17. Errors are ignored.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.ralterix.bc.FengJingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.camera.DispatchRunnable2;
import app.http.JsonResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FengJingCallback implements JsonResponseCallback {

    public final FengJingActivity activity;

    public FengJingCallback(FengJingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, Throwable throwable) {
        /*no op*/
    }

    public void onSuccess(JSONObject jsonObject) throws JSONException {
        Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", jsonObject));
        JSONObject result = null;
        if (jsonObject != null) {
            // org.json's getJSONObject throws JSONException when "result" is missing, so the null
            // check below only catches a null reply.
            result = jsonObject.getJSONObject("result");
        }

        if (result == null) {
            Toast.makeText(activity, "查询不到", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject firstEntry = null;
        JSONArray jsonArray = result.getJSONArray("list");
        if (jsonArray != null) {
            // getJSONArray throws rather than returning null, and an empty list makes
            // getJSONObject(0) throw, so no dispatch happens in either case.
            firstEntry = jsonArray.getJSONObject(0);
        }

        activity.runOnUiThread(new DispatchRunnable2(firstEntry, activity, 17));
    }
}
