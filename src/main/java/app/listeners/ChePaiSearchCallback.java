/*
 * Receives the JSON reply of a search request made from ChePaiSearchActivity and passes successful
 * replies on to that activity. Failed requests are dropped.
 */
package app.listeners;

import android.app.Activity;

import com.ralterix.bc.ChePaiSearchActivity;

import org.json.JSONObject;

import app.camera.DispatchRunnable2;
import app.http.JsonResponseCallback;

public final class ChePaiSearchCallback implements JsonResponseCallback {
    public final ChePaiSearchActivity activity;

    public ChePaiSearchCallback(ChePaiSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * This is empty, so a failed request shows no message and leaves the screen unchanged.
     */
    @Override
    public void onError(int code, Throwable throwable) {

    }

    @Override
    public void onSuccess(JSONObject result) {
        // The result is applied through runOnUiThread and passed to DispatchRunnable2 with 15.
        Activity activity = this.activity;
        activity.runOnUiThread(new DispatchRunnable2(result, activity, 15));
    }
}
