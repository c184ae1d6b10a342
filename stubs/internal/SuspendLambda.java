package internal;

import kotlin.coroutines.Continuation;

/**
 * Stand-in: Kotlin's {@link kotlin.coroutines.jvm.internal.SuspendLambda} (the base of a compiled
 * suspend block) under the shortened name the storage-scan tasks extend; hands on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
