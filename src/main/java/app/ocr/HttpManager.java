package app.ocr;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Sends the recognition requests.
 */
public final class HttpManager {

    private static HttpManager instance;

    public final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** Readies the client before a request. */
    public void prepare() {
    }

    /** Posts {@code body} to {@code path} on the recognition host; the reply goes to {@code callback}. */
    public void post(String path, RequestBody body, HttpCallback callback) {
    }
}
