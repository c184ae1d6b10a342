package shared;

/**
 * Stand-in for the values() helper of an unboxed enum: its constants as ordinal + 1.
 */
public final class OrdinalUtils {

    private OrdinalUtils() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
