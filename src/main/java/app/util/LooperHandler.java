/*
 * Drains queued PooledMessage items on the given Looper's thread, passing each to
 * eventBus.invokeSubscriber. One handleMessage call runs until the queue is empty or budgetMillis
 * has passed, then sends itself a new message to carry on. running tells whether more draining is
 * scheduled.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import eventbus.EventBus;
import eventbus.EventBusException;
import eventbus.PendingPostQueue;

public class LooperHandler extends Handler {

    public final EventBus eventBus;
    /**
     * Because the loop is do-while, a budget of 0 or less still handles one item per call before
     * rescheduling.
     */
    public final int budgetMillis;

    public final PendingPostQueue queue;

    public boolean running;

    public LooperHandler(
            EventBus eventBus, Looper looper, int budgetMillis) {
        super(looper);

        this.eventBus = eventBus;
        this.budgetMillis = budgetMillis;

        this.queue = new PendingPostQueue(11, null);
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // uptimeMillis is a monotonic clock, so changes to the wall clock do not stretch or
            // cut the budget.
            long start = SystemClock.uptimeMillis();

            do {
                PooledMessage pending = queue.poll();

                if (pending == null) {
                    // check again under the lock before going idle
                    synchronized (this) {
                        if ((pending = queue.poll()) == null) {
                            // running turns false only under this lock, and only after a second
                            // poll finds queue empty.
                            running = false;
                            return;
                        }
                    }
                }

                eventBus.invokeSubscriber(pending);
            }
            while ((SystemClock.uptimeMillis() - start) < budgetMillis);

            // time budget used up: continue in a new message
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
        }
        catch (Throwable e) {
            // Clears running on any failure, including the send failure above, and then rethrows
            // to the Looper.
            running = false;
            throw e;
        }
        // Reached only after a continuation message was sent, so running stays true while draining
        // is pending.
        running = true;
    }
 }
