package app.functional;

import app.functional.f_2;

import xd.l_2;

public interface Transform<T, V> extends f_2<V>, l_2<T, V> {

    /**
     * Callback joins Invocable, md.a_2 and l_2 over the same T and V.
     */
    interface Callback<T, V> extends Invocable, md.a_2, l_2<T, V> {}

    Callback<T, V> asCallback();

}
