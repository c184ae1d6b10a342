package eventbus;

/**
 * Stand-in for EventBus's EventBusException: an unchecked error of the event delivery.
 */
public class EventBusException extends RuntimeException {

    public EventBusException(String message) {
        super(message);
    }
}
