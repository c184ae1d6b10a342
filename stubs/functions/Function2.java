package functions;

/**
 * Stand-in: Kotlin's {@link kotlin.jvm.functions.Function2} as the storage-scan tasks implement it
 * (unparameterized): a suspend block that a coroutine launches, returning Object like the
 * {@code SuspendLambda} it extends.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
