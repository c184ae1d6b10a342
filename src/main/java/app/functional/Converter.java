package app.functional;

import kotlin.reflect.KProperty;

/**
 * Declares nothing itself; it only joins Transform with KProperty over the same V.
 */
public interface Converter<T, V> extends Transform<T, V>, KProperty<V> {

}
