package q6;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in: Guava's {@link ListenableFuture} under the shortened name the tap-to-focus handlers use,
 * with {@code a} for addListener.
 */
public interface a_2<V> extends ListenableFuture<V> {

    /** addListener. */
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    /** The future under this name; every call goes to it. */
    static <V> a_2<V> of(ListenableFuture<V> future) {
        return new a_2<V>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                future.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public V get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            @Override
            public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
