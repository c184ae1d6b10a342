package app.util;

import app.functional2.ValueConsumer;

/**
 * Stand-in for greenrobot EventBus (whose subscriber call is not public): hands each queued event
 * to the subscriber it was made with.
 */
public class a_2 {

    private final ValueConsumer<Object> subscriber;

    public a_2(ValueConsumer<Object> subscriber) {
        this.subscriber = subscriber;
    }

    /** invokeSubscriber: takes the event out of the message and delivers it. */
    public void c(PooledMessage message) {
        Object event = message.payload;
        message.payload = null;
        message.callback = null;
        message.next = null;
        subscriber.accept(event);
    }

    /** EventBus's per-thread posting state. */
    public static class b_2 {
    }
}
