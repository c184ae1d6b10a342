package app.util;

/**
 * Stand-in for EventBus's EventBusException: an unchecked error of the event delivery.
 */
public class c_2 extends RuntimeException {

    public c_2(String message) {
        super(message);
    }
}
