package support;

/**
 * Stand-in: Kotlin's {@link kotlin.jvm.functions.Function2} with its type arguments filled in, as
 * the storage-scan tasks implement it: a suspend block that a coroutine launches, returning Object
 * like the {@code SuspendLambda} it extends. A Java class extending {@code SuspendLambda} cannot
 * implement the raw {@code Function2}, as {@code SuspendLambda} already implements
 * {@code Function<Object>}.
 */
public interface SuspendBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
