package app.functional;

import app.functional.f_2;

/**
 * Declares nothing itself; it only joins Transform with the raw f_2.
 */
public interface Converter<T, V> extends Transform<T, V>, f_2 {

}
