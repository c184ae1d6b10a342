package app.functional;

import app.functional.f_2;

/**
 * Declares nothing itself; it only joins Transform with f_2 over the same V.
 */
public interface Converter<T, V> extends Transform<T, V>, f_2<V> {

}
