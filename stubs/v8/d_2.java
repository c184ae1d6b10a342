package v8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import support.CoroutineSupport;

/**
 * Stand-in: kotlinx-coroutines' {@code launch} under the shortened name the scan view model calls;
 * hands on to {@link CoroutineSupport#launch}.
 */
public final class d_2 {

    private d_2() {
    }

    public static Job n(CoroutineScope scope, CoroutineContext context, int start,
            kotlin.jvm.functions.Function2 block, int defaults, Object marker) {
        return CoroutineSupport.launch(scope, context, start, block, defaults, marker);
    }
}
