package app.functional;

/**
 * Something that can be called with any number of arguments.
 */
public interface Invocable<R> {

    /**
     * Argument count and types are left to each implementation.
     */
    R invoke(Object... args);

}
