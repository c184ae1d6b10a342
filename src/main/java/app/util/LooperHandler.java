package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import eventbus.EventBus;
import eventbus.EventBusException;
import eventbus.PendingPostQueue;

public class LooperHandler extends Handler {

    public final EventBus consumer;
    public final int budgetMillis;

    public final PendingPostQueue qq;

    public boolean running;

    public LooperHandler(
            EventBus consumer, Looper looper, int budgetMillis) {
        super(looper);

        this.consumer = consumer;
        this.budgetMillis = budgetMillis;

        this.qq = new PendingPostQueue(11, null);
    }

    /**
     * Handles queued messages for up to budgetMillis, then reposts itself so other work on this
     * looper can run.
     */
    @Override
    public void handleMessage(Message message) {
        try {
            long time = SystemClock.uptimeMillis();

            do {
                PooledMessage pm = qq.poll();

                if (pm == null) {
                    // check again under the lock before going idle
                    synchronized (this) {
                        if ((pm = qq.poll()) == null) {
                            // running turns false only under this lock, and only after a second
                            // poll finds qq empty.
                            running = false;
                            return;
                        }
                    }
                }

                consumer.invokeSubscriber(pm);
            }
            while ((SystemClock.uptimeMillis() - time) < budgetMillis);

            // time budget used up: continue in a new message
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
        }
        catch (Throwable e) {
            // Cleared before rethrowing so a failed pass doesn't leave running true.
            running = false;
            throw e;
        }
        running = true;
    }
 }
