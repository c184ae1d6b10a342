package kotlin;

/**
 * Stand-in: Kotlin's null-check intrinsics under the name the beans call; {@code s} hands on to
 * {@link kotlin.jvm.internal.Intrinsics#checkNotNullParameter}.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void s(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
