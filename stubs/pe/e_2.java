package pe;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Stand-in: OkHttp's call implementation under the shortened name the lookups use;
 * {@code j} is enqueue.
 */
public final class e_2 implements le.d_2 {

    public final Call call;

    public e_2(Call call) {
        this.call = call;
    }

    public void j(Callback callback) {
        call.enqueue(callback);
    }
}
