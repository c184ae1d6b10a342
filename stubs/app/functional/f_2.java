package app.functional;

import kotlin.reflect.KProperty;

/**
 * Stand-in: Kotlin's {@link KProperty} under the shortened name the property types extend.
 */
public interface f_2<V> extends KProperty<V> {
}
