package http;

import okhttp3.Call;

/**
 * Stand-in: OkHttp's {@link Call} under the name the helpers use; holds the real call.
 */
public final class HttpCall {

    public final Call call;

    HttpCall(Call call) {
        this.call = call;
    }
}
