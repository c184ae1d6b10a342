package xd;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: Kotlin's {@link Function1} under the shortened name the property types extend.
 */
public interface l_2<T, V> extends Function1<T, V> {
}
