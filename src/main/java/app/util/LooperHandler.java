package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.util.a_2;
import app.util.c_2;

public class LooperHandler extends Handler {

    public final a_2 consumer;
    public final int budgetMillis;

    public final y1.a_2 qq;

    public boolean running;

    public LooperHandler(
            a_2 consumer, Looper looper, int budgetMillis) {
        super(looper);

        this.consumer = consumer;
        this.budgetMillis = budgetMillis;

        this.qq = new y1.a_2(11, null);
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
                PooledMessage pm = qq.s();

                if (pm == null) {
                    // check again under the lock before going idle
                    synchronized (this) {
                        if ((pm = qq.s()) == null) {
                            // running turns false only under this lock, and only after a second
                            // poll finds qq empty.
                            running = false;
                            return;
                        }
                    }
                }

                consumer.c(pm);
            }
            while ((SystemClock.uptimeMillis() - time) < budgetMillis);

            // time budget used up: continue in a new message
            if (!sendMessage(obtainMessage())) {
                throw new c_2("Could not send handler message");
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
