/*
 * Deletes the files behind the fragment's selected entries, drops each deleted entry from the
 * fragment's item list, refreshes the adapter and shows a success toast. It is a coroutine body:
 * invoke and create each build a new task bound to the given continuation, and invokeSuspend does
 * all the work in one pass with no suspension point. It reads and changes the fragment's
 * selectedItems, items and adapter directly.
 */
package app.scanimage;

import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import adapter.ImageAdapter;
import support.SuspendBlock;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * <b>文件名：</b>ProcessSelectionTask
 * <p>
 * 功　能：删除选中的文件，然后刷新列表
 */
@DebugMetadata(c = "app.scanimage.ScanImageFragment$startProcessing$1",
        f = "ScanImageFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class ProcessSelectionTask extends SuspendLambda implements SuspendBlock {
    // The fragment whose selection, item list and adapter the body works on; it is handed to every
    // new task.
    public final ScanImageFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a new task for the continuation in p2 and runs its body at once; p1 is ignored.
        return new ProcessSelectionTask(this.fragment, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        ArrayList<DirectoryInfoBean> selected = this.fragment.selectedItems;
        for (DirectoryInfoBean bean : selected) {
            // An entry leaves items only when its file was really deleted; a failed delete leaves
            // it in the list.
            if (new File(bean.path).delete()) {
                this.fragment.items.remove(bean);
            }
        }
        // The refresh reports the selection anew, which empties it and updates the count.
        ImageAdapter currentAdapter = this.fragment.adapter;
        // With no adapter set, the refresh is skipped and only the toast is shown.
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
        // requireActivity throws IllegalStateException when the fragment is no longer attached to
        // an activity.
        Toast.makeText(this.fragment.requireActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) (new ProcessSelectionTask(this.fragment, (Continuation<? super ProcessSelectionTask>) continuation));
    }

    // Arity 2 matches the two-argument invoke.
    public ProcessSelectionTask(ScanImageFragment fragment, Continuation<? super ProcessSelectionTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
}
