package ee;

import kotlin.sequences.Sequence;

/**
 * Stand-in: Kotlin's {@link Sequence} under the shortened name the file walk implements.
 */
public interface d_2<T> extends Sequence<T> {
}
