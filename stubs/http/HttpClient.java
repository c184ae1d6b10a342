package http;

import okhttp3.OkHttpClient;

/**
 * Stand-in: OkHttp's {@link OkHttpClient} under the name the helpers use; makes the calls.
 */
public final class HttpClient {

    private final OkHttpClient client = new OkHttpClient();

    public HttpCall newCall(HttpRequest request) {
        return new HttpCall(client.newCall(request.request));
    }
}
