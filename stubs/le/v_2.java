package le;

import okhttp3.OkHttpClient;

/**
 * Stand-in: OkHttp's {@link OkHttpClient} under the shortened name the lookups use;
 * {@code a} is newCall.
 */
public final class v_2 {

    private final OkHttpClient client = new OkHttpClient();

    public d_2 a(x_2 request) {
        return new pe.e_2(client.newCall(request.request));
    }
}
