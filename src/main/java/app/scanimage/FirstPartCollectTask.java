/*
 * A coroutine body that scans its own list of directories through LocationSourcesUtils' shared
 * scanner, then counts down loadLatch. Whoever waits on the latch learns that this share is done.
 * Because a waiter wakes only at zero, the latch's starting count must equal the number of tasks
 * started. invoke runs the body directly on a new instance, and create carries over only the
 * directory list.
 */
package app.scanimage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import support.SuspendBlock;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * <b>文件名：</b>FirstPartCollectTask
 * <p>
 * 功　能：扫描文件夹列表，完成后计数减一
 */
@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$2",
        f = "LocationSourcesUtils.kt",
        l = {},
        m = "invokeSuspend")
public final class FirstPartCollectTask extends SuspendLambda implements SuspendBlock
{
    // Directories for this task; each one is walked recursively into the shared static lists.
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object p1, Object p2)
    {
        // Runs the body at once on a new task bound to the given continuation.
        FirstPartCollectTask task = new FirstPartCollectTask(this.files,
                (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows if the coroutine was resumed with a failure, before any scanning starts.
        ResultKt.throwOnFailure(result);
        Iterator<File> iterator = this.files.iterator();

        while (iterator.hasNext())
        {
            File file = iterator.next();
            LocationSourcesUtils.Scanner scanner = LocationSourcesUtils.scanner;
            // Every collect task feeds the same static imageFiles and videoFiles through one
            // Scanner.
            scanner.scanDirectory(file);
        }

        CountDownLatch latch = LocationSourcesUtils.loadLatch;
        // If no latch has been set, the scanning still happens but nobody is signalled.
        if (latch != null)
        {
            // Counts down only after all of this task's directories are scanned, so the result
            // task sees this share complete.
            latch.countDown();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation)
    {
        // Builds a fresh task with the same directory list; there is no other state to carry.
        return (Continuation) (new FirstPartCollectTask(this.files,
                (Continuation<?super FirstPartCollectTask>) continuation));
    }

    public FirstPartCollectTask(ArrayList<File> files, Continuation<? super FirstPartCollectTask> continuation) {
        // Arity 2 matches invoke's two parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.files = files;
    }

}
