/*
 * Walks its own share of directories recursively through the shared LocationSourcesUtils scanner,
 * then counts the shared load latch down once so a waiting side knows this share is finished. As a
 * coroutine body, invoke and create each make a new task over the same directory list, and
 * invokeSuspend runs the whole scan in one pass with no suspension point. Its results land in the
 * same static lists as the other collect tasks'.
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
 * <b>文件名：</b>ThirdPartCollectTask
 * <p>
 * 功　能：功能与FirstPartCollectTask相同
 */
@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$4",
        f = "LocationSourcesUtils.kt",
        l = {},
        m = "invokeSuspend")
public final class ThirdPartCollectTask extends SuspendLambda implements SuspendBlock
{
    // Directories handled by this task, each walked recursively into the shared static lists.
    public final ArrayList<File> files;

    // p1 is not used, and the body's return value is dropped in favour of Unit.
    @Override
    public Object invoke(Object p1, Object p2)
    {
        // Runs the body at once on a fresh task bound to the given continuation.
        ThirdPartCollectTask task = new ThirdPartCollectTask(this.files,
                (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // A failed resume is rethrown here, before any directory is scanned.
        ResultKt.throwOnFailure(result);
        // With no directories the loop is skipped, yet the latch is still counted down once.
        Iterator<File> iterator = this.files.iterator();

        while (iterator.hasNext())
        {
            File file = iterator.next();
            // The static scanner is fetched again for each directory rather than kept in the task.
            LocationSourcesUtils.Scanner scanner = LocationSourcesUtils.scanner;
            // Every collect task writes to the same static imageFiles and videoFiles through one
            // Scanner.
            scanner.scanDirectory(file);
        }

        // The field is read a single time; if no latch is set, completion goes unsignalled.
        CountDownLatch latch = LocationSourcesUtils.loadLatch;
        if (latch != null) {
            // Counts down only once all of this task's directories are scanned, so the result task
            // sees this part complete.
            latch.countDown();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation)
    {
        return (Continuation)(new ThirdPartCollectTask(this.files,
                (Continuation<?super ThirdPartCollectTask>)continuation));
    }

    // Arity 2 fits the two-argument invoke; the list is kept as passed, not copied.
    public ThirdPartCollectTask(ArrayList<File> files, Continuation<? super ThirdPartCollectTask> continuation) {
        super(2, (Continuation)continuation);
        this.files = files;
    }

}
