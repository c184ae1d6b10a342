package body;

/**
 * Stand-in: OkHttp's {@link okhttp3.RequestBody} under the name the helpers use.
 */
public abstract class RequestBody extends okhttp3.RequestBody {
}
