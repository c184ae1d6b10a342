package ge;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in: kotlinx-coroutines' {@code Dispatchers} under the shortened name the scan view model
 * uses; {@link #b} hands its work on to {@code Dispatchers.IO} (the scan reads the file system).
 */
public final class d0 {

    public static final p_2 b = new p_2() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            Dispatchers.getIO().dispatch(context, block);
        }
    };

    private d0() {
    }
}
