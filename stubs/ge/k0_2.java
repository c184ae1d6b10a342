package ge;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Stand-in: kotlinx-coroutines' {@code GlobalScope} under the shortened name the scan view model
 * uses ({@link #g} = INSTANCE); hands on to it.
 */
public final class k0_2 implements CoroutineScope {

    public static final k0_2 g = new k0_2();

    private k0_2() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
