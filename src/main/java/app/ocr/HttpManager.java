/*
 * Holds one OkHttpClient for the whole process. The synchronized getInstance creates it lazily, so
 * every recognition call shares one client and its connection pool.
 */
package app.ocr;

import app.http.ApiHost;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the recognition requests to the recognition host.
 */
public final class HttpManager {

    /** The recognition service's address; the relative paths of the requests are resolved against it. */
    public static final String HOST = "https://aip.baidubce.com/";
    /** The app's credentials for the recognition service's token (placeholders, as the other services' keys). */
    public static final String API_KEY = "YOUR_AI_API_KEY";
    public static final String SECRET_KEY = "YOUR_AI_SECRET_KEY";

    private static HttpManager instance;

    public final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** Posts {@code body} to {@code path} on the recognition host; the reply goes to {@code callback}. */
    public void post(String path, RequestBody body, HttpCallback callback) {
        // HOST already ends in a slash, so path should not start with one. The joined address then
        // goes through ApiHost.
        Request request = new Request.Builder().url(ApiHost.resolve(HOST + path)).post(body).build();
        // The call is asynchronous, and OkHttpCallback gets the reply on OkHttp's thread.
        client.newCall(request).enqueue(new OkHttpCallback(this, callback));
    }
}
