package app.ocr;

import app.http.ApiHost;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the recognition requests to the recognition host. Every request, also one built with a
 * full address, goes through {@link ApiHost#resolve}.
 */
public final class HttpManager {

    public static final String BASE_URL = "https://aip.baidubce.com/";
    /** The app's credentials for the token request (placeholders: the real ones are the publisher's). */
    public static final String API_KEY = "YOUR_AI_API_KEY";
    public static final String SECRET_KEY = "YOUR_AI_SECRET_KEY";

    private static HttpManager instance;

    public OkHttpClient client;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** Builds the client on first use. */
    public synchronized void prepare() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(ApiHost.resolve(chain.request().url().toString())).build()))
                    .build();
        }
    }

    /** Posts {@code body} to {@code path} on the recognition host; the reply goes to {@code callback}. */
    public void post(String path, RequestBody body, HttpCallback callback) {
        prepare();
        Request request = new Request.Builder().url(BASE_URL + path).post(body).build();
        client.newCall(request).enqueue(new OkHttpCallback(this, callback));
    }
}
