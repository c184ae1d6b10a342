/*
 * Stateless helper whose private constructor prevents instantiation.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Stand-in: Kotlin's {@code CharSequence.contains(other, ignoreCase)} under the name the
 * file scanner calls; hands on to kotlin-stdlib.
 */
public final class StringSearch {

    private StringSearch() {
    }

    /** {@code defaults} is Kotlin's default-argument mask: its 2 bit leaves ignoreCase at false. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }
}
