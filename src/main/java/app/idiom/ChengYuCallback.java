package app.idiom;

import com.ralterix.bc.new_.ChengYuActivity;

import org.json.JSONObject;

import app.http.JsonResponseCallback;

/**
 * Receives the idiom-chain reply for {@link ChengYuActivity}.
 */
public final class ChengYuCallback implements JsonResponseCallback {

    public final ChengYuActivity activity;

    public ChengYuCallback(ChengYuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, Throwable error) {
    }

    @Override
    public void onSuccess(JSONObject json) {
    }
}
