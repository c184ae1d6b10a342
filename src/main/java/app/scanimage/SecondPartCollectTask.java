/*
 * Scans one share of directories recursively through the shared LocationSourcesUtils scanner, then
 * counts down the shared load latch once to signal that the share is done. It is a coroutine body:
 * invoke and create build a new task over the same directory list, and invokeSuspend does the
 * whole scan in one pass without suspending. The latch lets a waiting side know when every share,
 * this one included, has finished adding to the static results.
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
 * <b>文件名：</b>SecondPartCollectTask
 * <p>
 * 功　能：功能与FirstPartCollectTask相同
 */
@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$3",
        f = "LocationSourcesUtils.kt",
        l = {},
        m = "invokeSuspend")
public final class SecondPartCollectTask extends SuspendLambda implements SuspendBlock
{
    // Directories for this task; each one is scanned recursively into the shared static lists.
    public final ArrayList<File> files;

    // p1 is ignored, and Unit is returned whatever the body returns.
    @Override
    public Object invoke(Object p1, Object p2)
    {
        // Runs the body immediately on a new task bound to the given continuation.
        SecondPartCollectTask task = new SecondPartCollectTask(this.files,
                (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows when resumed with a failure, so nothing is scanned in that case.
        ResultKt.throwOnFailure(result);
        // An empty list scans nothing but still counts the latch down once.
        Iterator<File> iterator = this.files.iterator();

        while (iterator.hasNext())
        {
            File file = iterator.next();
            // The scanner is read from the static field on every pass, not cached by the task.
            LocationSourcesUtils.Scanner scanner = LocationSourcesUtils.scanner;
            // All collect tasks add to the same static imageFiles and videoFiles through one
            // Scanner.
            scanner.scanDirectory(file);
        }

        // The latch is read once here; when it is null, this task signals nothing.
        CountDownLatch latch = LocationSourcesUtils.loadLatch;
        if (latch != null) {
            // The countdown comes only after every directory here is scanned, so the result task
            // sees this share in full.
            latch.countDown();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation)(new SecondPartCollectTask(this.files,
                (Continuation<?super SecondPartCollectTask>)continuation));
    }

    // Arity 2 matches the two-argument invoke; the list is stored by reference, so later changes
    // by the caller are seen by the scan.
    public SecondPartCollectTask(ArrayList<File> files, Continuation<? super SecondPartCollectTask> continuation) {
        super(2, (Continuation)continuation);
        this.files = files;
    }

}
