package eventbus;

import app.util.PooledMessage;

/**
 * Stand-in for EventBus's PendingPostQueue: a first-in first-out queue of messages chained through
 * their {@code next} field. The first constructor argument is the kind number the code passes (11).
 */
public final class PendingPostQueue {

    private PooledMessage head;
    private PooledMessage tail;

    public PendingPostQueue(int kind, Object owner) {
    }

    /**
     * EventBus's queue rejects null and wakes waiting threads, while this enqueue takes null and
     * notifies no one.
     */
    public synchronized void enqueue(PooledMessage message) {
        if (tail != null) {
            tail.next = message;
        } else {
            head = message;
        }
        tail = message;
    }

    /** The oldest message, or null when the queue is empty. */
    public synchronized PooledMessage poll() {
        PooledMessage message = head;
        if (message != null) {
            head = message.next;
            if (head == null) {
                tail = null;
            }
        }
        return message;
    }
}
