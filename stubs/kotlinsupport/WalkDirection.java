package kotlinsupport;

/**
 * Stand-in for the when-mapping of Kotlin's FileWalkDirection after enum unboxing: a direction is
 * passed as its ordinal + 1 (1 TOP_DOWN, 2 BOTTOM_UP, 0 null).
 */
public final class WalkDirection {

    private WalkDirection() {
    }

    /** The ordinal of a direction passed as ordinal + 1. */
    public static int indexOf(int direction) {
        return direction - 1;
    }
}
