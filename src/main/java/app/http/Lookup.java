/*
 * Each call runs one GET on a fresh OkHttpClient. JsonCallbackAdapter parses the body and calls
 * this class, which filters out failed lookups before handing the reply to the screen's Result.
 * Every message to the user is toasted on the UI thread through runOnUiThread, because these
 * callbacks arrive on OkHttp's thread.
 */
package app.http;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A screen's lookup: GETs the address (through {@link ApiHost}) and hands a reply that carries a
 * result on to the screen; a reply with an error code shows its reason, and a request that fails
 * says so.
 */
public final class Lookup implements JsonResponseCallback {

    /** What the screen does with the reply (on OkHttp's thread). */
    public interface Result {
        void onResult(JSONObject reply) throws JSONException;
    }

    public final Activity activity;
    public final Result result;

    public Lookup(Activity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public static void get(Activity activity, String url, Result result) {
        Request request = new Request.Builder().url(ApiHost.resolve(url))
                .header("Content-Type", "application/x-www-form-urlencoded").get().build();
        new OkHttpClient().newCall(request).enqueue(new JsonCallbackAdapter(new Lookup(activity, result)));
    }

    @Override
    public void onError(int code, Throwable error) {
        toast("查询失败，请稍后再试");
    }

    @Override
    public void onSuccess(JSONObject json) throws JSONException {
        // A reply fails when error_code is non-zero, or when result is missing or JSON null. A
        // missing error_code reads as 0.
        if (json.optInt("error_code") != 0 || json.isNull("result")) {
            // Shows the service's reason, falling back to the fixed text when reason is absent.
            toast(json.optString("reason", "查询不到"));
            return;
        }
        // The screen's callback runs on OkHttp's thread, so any view work there must post to the
        // UI thread itself.
        result.onResult(json);
    }

    private void toast(String text) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
