package app.functional2;

/**
 * Callback with no argument and no result, usable as a lambda target.
 */
@FunctionalInterface
public interface VoidAction {
    void run();
}
