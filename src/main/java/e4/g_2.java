package e4;

/**
 * The split of {@link h_2} running off the main thread.
 */
public class g_2 {

    /**
     * Receives the split's result ({@code b}): the list of tiles, or null.
     */
    public interface a_2 {
        void b(Object result);
    }
}
