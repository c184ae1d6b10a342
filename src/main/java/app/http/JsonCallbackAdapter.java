/*
 * Bridges OkHttp's Callback to JsonResponseCallback. A transport failure becomes code -1, and a
 * reply body is parsed as one JSON object.
 */
package app.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an OkHttp reply into a {@link JsonResponseCallback} call, on OkHttp's thread.
 */
public class JsonCallbackAdapter implements Callback {

    public final JsonResponseCallback callback;

    public JsonCallbackAdapter(JsonResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(-1, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the body on every path, which releases the connection.
        try (ResponseBody body = response.body()) {
            if (body == null) {
                callback.onError(response.code(), new IOException("empty body"));
                return;
            }
            // The HTTP status is not consulted here; any body that parses as a JSON object goes to
            // onSuccess.
            callback.onSuccess(new JSONObject(body.string()));
        } catch (IOException | JSONException e) {
            callback.onError(response.code(), e);
        }
    }
}
