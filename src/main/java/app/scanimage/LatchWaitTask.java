/*
 * A coroutine body run from ScanImageFragment that waits for the fragment's loadLatch to reach
 * zero on an IO thread, then toasts success or failure. It follows the suspend state-machine
 * pattern, in which label records that the wait has started, so a resumed call goes straight to
 * the toast. For the message to be right, the saves must set saveFailed before they count the
 * latch down.
 */
package app.scanimage;

import android.widget.Toast;

import java.util.concurrent.CountDownLatch;

import support.SuspendBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

/**
 * <b>文件名：</b>LatchWaitTask
 * <p>
 * 功　能：等待选中的图片全部保存到相册，然后提示
 */
public final class LatchWaitTask extends SuspendLambda implements SuspendBlock {
    public final ScanImageFragment fragment;
    // 0 before the wait, 1 once the wait has returned.
    private int label;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Starts a fresh task rather than reusing this one, so label begins at 0.
        return new LatchWaitTask(this.fragment, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // label is set before suspending, so the resumed call does not start a second wait.
            this.label = 1;
            // The loads count the latch down on the main thread, so the wait runs on an IO thread.
            CountDownLatch latch = this.fragment.loadLatch;
            Object waited = BuildersKt.<Unit>withContext(Dispatchers.getIO(), (scope, continuation) -> {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the toast still follows and reports saveFailed
                    // as it stands.
                    Thread.currentThread().interrupt();
                }
                return Unit.INSTANCE;
            }, this);
            // When withContext suspends, the marker is returned, and the framework calls
            // invokeSuspend again with label 1 once the wait ends.
            if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return waited;
            }
        }
        // Back on the main thread: every selected image is in the gallery, unless one failed.
        Toast.makeText(this.fragment.requireActivity(), this.fragment.saveFailed ? "恢复失败" : "恢复成功\n请前去相册查看", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) (new LatchWaitTask(this.fragment, (Continuation<? super LatchWaitTask>) continuation));
    }

    public LatchWaitTask(ScanImageFragment fragment, Continuation<? super LatchWaitTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
}
