package support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in: the kotlinx-coroutines, lifecycle-runtime-ktx and Kotlin calls the storage-scan code
 * makes, under one shortened name; each hands on to the library.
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
        CoroutineStart mode = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, mode, block);
    }

    /** The owner's {@code lifecycleScope}, cancelled when the owner is destroyed. */
    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Rethrows the failure a suspend block was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
