package le;

import okhttp3.Request;

/**
 * Stand-in: OkHttp's {@link Request} under the shortened name the lookups use; holds the real
 * request, built by {@link a_2} (Request.Builder).
 */
public final class x_2 {

    public final Request request;

    x_2(Request request) {
        this.request = request;
    }

    /** Request.Builder: {@code a} addHeader, {@code e} url, {@code d} method, {@code b} build. */
    public static final class a_2 {

        private final Request.Builder builder = new Request.Builder();

        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a_2 e(String url) {
            builder.url(url);
            return this;
        }

        public a_2 d(String method, okhttp3.RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public x_2 b() {
            return new x_2(builder.build());
        }
    }
}
