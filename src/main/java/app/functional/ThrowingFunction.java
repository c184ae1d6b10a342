/*
 * Single-argument function type whose apply may throw an IOException.
 */
package app.functional;

import java.io.IOException;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws IOException;
}
