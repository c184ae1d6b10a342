package eventbus;

import app.functional.ValueConsumer;
import app.util.PooledMessage;

/**
 * Stand-in for greenrobot EventBus (not on the class path, and its subscriber call is not public):
 * hands each queued event to the subscriber it was made with.
 */
public class EventBus {

    private final ValueConsumer<Object> subscriber;

    public EventBus(ValueConsumer<Object> subscriber) {
        this.subscriber = subscriber;
    }

    /** Takes the event out of the message and delivers it. */
    public void invokeSubscriber(PooledMessage message) {
        // EventBus returns the post to its pool and skips an inactive subscription, while this
        // stub only clears the fields and delivers the event.
        Object event = message.payload;
        message.payload = null;
        message.callback = null;
        message.next = null;
        subscriber.accept(event);
    }

    /** EventBus's per-thread posting state. */
    public static class PostingThreadState {
    }
}
