/*
 * Drives the notes list and note editor through the hub, while the editor's database work runs on
 * real threads. Helpers bridge the two clocks. waitFor idles the main looper and polls a
 * condition, and notesWhen re-reads the table off the main thread until a predicate holds. A test
 * goes openList, then openEditor, then type, then back, and back hands the editor's result to the
 * list and returns the titles it reloads. Each poll gives up after about 1000 rounds of 10 ms
 * without failing, so the assertions that follow report a timeout.
 */
package com.ralterix.bc.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListAdapter;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.NotesDbInfo;
import com.ralterix.bc.bean.NotesInfoDao;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNotesTest {

    /** The notes list as the hub's entry opens it, once it has read the table. */
    private static NotesListActivity openList() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_add_notes).performClick();
        NotesListActivity list = Robolectric.buildActivity(NotesListActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // The adapter is set only once the list has read the table.
        waitFor(() -> list.notesList.getAdapter() != null);
        return list;
    }

    /** The editor that {@code press} starts from the list; a note it opens is loaded first. */
    private static AddNotesActivity openEditor(NotesListActivity list, Runnable press) {
        press.run();
        // The editor must be started for a result with AddNotesActivity.REQUEST_CODE, or the list
        // would not refresh on return.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddNotesActivity.REQUEST_CODE, started.requestCode);
        AddNotesActivity editor = Robolectric.buildActivity(AddNotesActivity.class, started.intent).setup().get();
        // A new note (uid DEFAULT_ID) is ready at once; an opened note is ready when its title has
        // loaded.
        waitFor(() -> editor.uid == AddNotesActivity.DEFAULT_ID || editor.binding.addNotesTitle.length() > 0);
        return editor;
    }

    /** Back from the editor once its worker has written the table as {@code done} expects: the titles listed then. */
    private static List<String> back(NotesListActivity list, AddNotesActivity editor,
            Predicate<List<NotesDbInfo>> done) throws Exception {
        // Waits for the worker's write to land first, or the list could reload before the table
        // changes.
        notesWhen(list.database.getNotesInfo(), done);
        ListAdapter shown = list.notesList.getAdapter();
        // The result is delivered as cancelled, which shows the list reloads whatever the result
        // code.
        shadowOf(list).receiveResult(editor.getIntent(), Activity.RESULT_CANCELED, null);
        // The list is seen to have reloaded when it installs a new adapter object, compared by
        // identity with the one held before the result.
        waitFor(() -> list.notesList.getAdapter() != shown);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.notesList.getCount(); i++) {
            titles.add((String) list.notesList.getItemAtPosition(i));
        }
        return titles;
    }

    /** Database reads run off the main thread, as in the editor (Room refuses the main thread). */
    private static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // Blocks up to 10 s; a timeout throws TimeoutException, and an exception from work arrives
        // wrapped in ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    /** The notes once the editor's worker thread has written them as {@code done} expects. */
    private static List<NotesDbInfo> notesWhen(NotesInfoDao dao, Predicate<List<NotesDbInfo>> done) throws Exception {
        List<NotesDbInfo> all = offMain(dao::getAll);
        // If done never holds, the last read is returned anyway so the caller's assertions show
        // what the table holds.
        for (int i = 0; i < 1000 && !done.test(all); i++) {
            sleep();
            all = offMain(dao::getAll);
        }
        return all;
    }

    private static void type(AddNotesActivity editor, String title, String content) {
        editor.binding.addNotesTitle.setText(title);
        editor.binding.addNotesContent.setText(content);
        editor.binding.addNotesBt.performClick();
    }

    /** Runs the main looper until {@code done} holds (worker threads post their results to it). */
    private static void waitFor(BooleanSupplier done) {
        // Idles once before the first check, so results already posted count without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    @Test
    public void notesAreSavedListedReopenedEditedAndDeletedFromTheHub() throws Exception {
        NotesListActivity list = openList();
        assertEquals(0, list.notesList.getCount());
        List<String> titles = null;
        for (String title : new String[]{"购物", "待办"}) {
            AddNotesActivity editor = openEditor(list, list.findViewById(R.id.notes_add)::performClick);
            type(editor, title, title + "内容");
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isFinishing());
            // The row count expected after this save: 1 after the first note, 2 after the second.
            // It is kept in a final local so the lambda can use it.
            int saved = titles == null ? 1 : 2;
            titles = back(list, editor, all -> all.size() == saved);
        }
        // Titles are listed in the order the notes were saved.
        assertEquals(Arrays.asList("购物", "待办"), titles);
        // The uid is kept to prove that editing rewrites this row instead of adding a new one.
        long uid = list.notes.get(0).getUid();

        AddNotesActivity editor = openEditor(list, () -> shadowOf(list.notesList).performItemClick(0));
        assertEquals("购物", editor.binding.addNotesTitle.getText().toString());
        assertEquals("购物内容", editor.binding.addNotesContent.getText().toString());
        type(editor, "购物清单", "牛奶 面包");
        assertEquals(Arrays.asList("购物清单", "待办"),
                back(list, editor, all -> "购物清单".equals(all.get(0).getNotesTitle())));
        assertEquals(uid, list.notes.get(0).getUid());
        assertEquals("牛奶 面包", list.notes.get(0).getNotesContent());

        AddNotesActivity reopened = openEditor(list, () -> shadowOf(list.notesList).performItemClick(0));
        reopened.binding.notesDelete.performClick();
        // Deleting finishes the editor from a worker result, so the looper is polled until it
        // finishes.
        waitFor(reopened::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("待办"), back(list, reopened, all -> all.size() == 1));
        // The table is read directly as well, so the list cannot hide a row that was not deleted.
        List<NotesDbInfo> table = offMain(list.database.getNotesInfo()::getAll);
        assertEquals(1, table.size());
        assertEquals("待办", table.get(0).getNotesTitle());
    }

    @Test
    public void anEmptyTitleOrContentIsRefusedAndBackCloses() throws Exception {
        NotesListActivity list = openList();
        AddNotesActivity editor = openEditor(list, list.findViewById(R.id.notes_add)::performClick);
        type(editor, "", "牛奶");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(editor, "购物", "");
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        // Neither refused save wrote a row.
        assertEquals(0, offMain(editor.database.getNotesInfo()::getAll).size());

        editor.binding.addNotesBack.performClick();
        assertTrue(editor.isFinishing());
        list.findViewById(R.id.backIv).performClick();
        assertTrue(list.isFinishing());
    }
}
