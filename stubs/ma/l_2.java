package ma;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in: Kotlin's null-check intrinsics under the shortened name the project's classes call.
 * Each member hands on to {@link Intrinsics}; {@link #Q} is the float compare the project itself uses.
 */
public final class l_2 {

    private l_2() {
    }

    /** checkNotNullParameter. */
    public static void s(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNull. */
    public static void p(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue. */
    public static void r(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** stringPlus. */
    public static String m0(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void u0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Whether two values are equal within 0.01. */
    public static boolean Q(double a, double b) {
        return Math.abs(a - b) < 0.01;
    }
}
