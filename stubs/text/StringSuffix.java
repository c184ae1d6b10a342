/*
 * Stateless static helper; its private constructor prevents instantiation.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Stand-in: Kotlin's {@code String.endsWith(suffix, ignoreCase)} under the name the file
 * scanner calls; hands on to kotlin-stdlib.
 */
public final class StringSuffix {

    private StringSuffix() {
    }

    /** {@code defaults} is Kotlin's default-argument mask: its 2 bit leaves ignoreCase at false. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int defaults) {
        return StringsKt.endsWith(text, suffix, (defaults & 2) == 0 && ignoreCase);
    }
}
