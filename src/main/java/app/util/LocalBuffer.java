package app.util;

import eventbus.EventBus;

public class LocalBuffer extends ThreadLocal {

    /**
     * Each thread gets its own EventBus.PostingThreadState, created on its first get.
     */
    @Override
    public Object initialValue() {
        return new EventBus.PostingThreadState();
    }

    public LocalBuffer(EventBus owner) {
    }
}
