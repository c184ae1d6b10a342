package support;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in: kotlinx-coroutines' {@code launch} with Kotlin's default arguments, as the storage-scan
 * code calls it (its {@code launch$default} is synthetic, so Java cannot call it); hands on to
 * {@link BuildersKt#launch}.
 */
public final class CoroutineSupport {

    private CoroutineSupport() {
    }

    /**
     * {@code scope.launch(context, start, block)}; {@code defaults} is Kotlin's default-argument
     * mask, where its 2 bit means {@code start} was left at its default.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            kotlin.jvm.functions.Function2 block, int defaults, Object marker) {
        // Only the 2 bit is read; launch$default also uses EmptyCoroutineContext when the 1 bit is
        // set.
        CoroutineStart mode = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, mode, block);
    }
}
