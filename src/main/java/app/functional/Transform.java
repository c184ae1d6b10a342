package app.functional;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

public interface Transform<T, V> extends KProperty<V>, Function1<T, V> {

    /**
     * Callback joins Invocable, Function and Function1 over the same T and V.
     */
    interface Callback<T, V> extends Invocable, kotlin.Function<V>, Function1<T, V> {}

    Callback<T, V> asCallback();

}
