package fe;

import kotlin.text.StringsKt;

/**
 * Stand-in: Kotlin's {@link StringsKt} (kotlin.text) under the shortened name the idiom lookup
 * calls; {@code w0} is getLastIndex. Hands on to the library.
 */
public final class l_2 {

    private l_2() {
    }

    public static int w0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
