/*
 * Both methods are called on OkHttp's thread through JsonCallbackAdapter; onError receives -1 when
 * no HTTP response arrived.
 */
package app.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a lookup's JSON reply, or the failure that kept it from arriving.
 */
public interface JsonResponseCallback {
    void onError(int code, Throwable error);

    void onSuccess(JSONObject json) throws JSONException;
}
