package http;

import okhttp3.Request;

/**
 * Stand-in: OkHttp's {@link Request} under the name the helpers use; holds the real request,
 * built by {@link Builder} (Request.Builder).
 */
public final class HttpRequest {

    public final Request request;

    HttpRequest(Request request) {
        this.request = request;
    }

    public static final class Builder {

        private final Request.Builder builder = new Request.Builder();

        public Builder header(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder method(String method, okhttp3.RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
