/*
 * A coroutine body that blocks until LocationSourcesUtils.loadLatch reaches zero, logs the time
 * elapsed since startTime, and then passes the shared image and video lists to its ScanCallback.
 * invoke and create each build a new instance bound to the given continuation, and invokeSuspend
 * does the work.
 */
package app.scanimage;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import support.SuspendBlock;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * <b>文件名：</b>SourceFileResultTask
 * <p>
 * 功　能：扫描结果回调
 */
@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$1",
        f = "LocationSourcesUtils.kt",
        l = {},
        m = "invokeSuspend")
public final class SourceFileResultTask extends SuspendLambda implements SuspendBlock {
    public final LocationSourcesUtils.ScanCallback  callback;

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument is ignored; the body runs directly on the caller's thread, and invoke
        // returns Unit.
        SourceFileResultTask task = new SourceFileResultTask(callback,(Continuation)p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows when the resume value carries a failure instead of a result.
            ResultKt.throwOnFailure(result);

            CountDownLatch latch = LocationSourcesUtils.loadLatch;
            if (latch != null) {
                // await blocks the running thread, so this must run on a dispatcher whose thread
                // may block until every count is gone.
                latch.await();
            }

            // For example, with startTime 1000 and the current time 4500, this logs 3500 ms.
            long elapsed = System.currentTimeMillis() - LocationSourcesUtils.startTime;
            String tag = "LocationSourceUtils==";
            Log.i(tag, "花费时间 == " + elapsed);
            LocationSourcesUtils.ScanCallback scanCallback = this.callback;
            ArrayList<DirectoryInfoBean> imageList = LocationSourcesUtils.imageFiles;
            ArrayList<DirectoryInfoBean> videoList = LocationSourcesUtils.videoFiles;
            // The static lists are passed as they are, so the callback sees any entries a scanner
            // adds later.
            scanCallback.onScanFinished(imageList, videoList);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows checked exceptions, such as InterruptedException from await,
            // without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each continuation gets its own instance carrying the same callback.
        return (Continuation)(new SourceFileResultTask(this.callback, (Continuation<? super SourceFileResultTask>)continuation));
    }

    public SourceFileResultTask(LocationSourcesUtils.ScanCallback callback, Continuation<? super SourceFileResultTask> continuation) {
        // The arity of 2 matches the two parameters invoke receives.
        super(2, (Continuation)continuation);
        this.callback = callback;
    }

    // 在不声明受检异常的情况下重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
