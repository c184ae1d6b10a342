/*
 * Tests LooperHandler's event delivery on the main looper and LocalBuffer's per-thread posting
 * state. The first test fills the handler's queue itself and calls handleMessage directly to see
 * what one message delivers. The second reads the buffer from two threads.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LooperHandlerTest {

    private static PooledMessage message(Object payload) {
        PooledMessage message = new PooledMessage();
        message.payload = payload;
        return message;
    }

    @Test
    public void deliversQueuedEventsInOrderAndGoesOnInANewMessageWhenTheBudgetIsUsed() {
        List<Object> delivered = new ArrayList<>();
        // Events go to the list through the EventBus given here. The last argument is the time
        // budget, and with 0 each message delivers one event and posts a new message for the rest.
        LooperHandler handler = new LooperHandler(new EventBus(delivered::add), Looper.getMainLooper(), 0);
        handler.queue.enqueue(message("first"));
        handler.queue.enqueue(message("second"));

        // After the first event the budget is used up, so running stays true and a new message
        // waits on the looper.
        handler.handleMessage(handler.obtainMessage());
        assertEquals(List.of("first"), delivered);
        assertTrue(handler.running);

        // Idling runs that follow-up message, which delivers the second event, finds the queue
        // empty and clears running.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first", "second"), delivered);
        assertFalse(handler.running);
    }

    @Test
    public void localBufferKeepsOnePostingStatePerThread() throws InterruptedException {
        LocalBuffer buffer = new LocalBuffer(null);
        Object[] other = new Object[1];
        // The value is read on another thread, so it must be a different object from the one the
        // test thread gets.
        Thread thread = new Thread(() -> other[0] = buffer.get());
        thread.start();
        thread.join();
        assertSame(buffer.get(), buffer.get());
        assertTrue(buffer.get() instanceof EventBus.PostingThreadState);
        assertNotSame(buffer.get(), other[0]);
    }
}
