package com.ralterix.bc.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.NotesDbInfo;
import com.ralterix.bc.bean.NotesInfoDao;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNotesTest {

    /** Opens the editor from the hub's entry; a uid above 0 is the note to edit. */
    private static AddNotesActivity openEditor(long uid) {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_add_notes).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity().putExtra(AddNotesActivity.KEY_UID, uid);
        AddNotesActivity editor = Robolectric.buildActivity(AddNotesActivity.class, intent).setup().get();
        for (int i = 0; i < 1000 && uid > 0 && editor.binding.addNotesTitle.length() == 0; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }

    /** Database reads run off the main thread, as in the editor (Room refuses the main thread). */
    private static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    /** The notes once the editor's worker thread has written them as {@code done} expects. */
    private static List<NotesDbInfo> notesWhen(NotesInfoDao dao, Predicate<List<NotesDbInfo>> done) throws Exception {
        List<NotesDbInfo> all = offMain(dao::getAll);
        for (int i = 0; i < 1000 && !done.test(all); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
            all = offMain(dao::getAll);
        }
        return all;
    }

    private static void type(AddNotesActivity editor, String title, String content) {
        editor.binding.addNotesTitle.setText(title);
        editor.binding.addNotesContent.setText(content);
        editor.binding.addNotesBt.performClick();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSavedNoteReopensByItsUidAndAnEditUpdatesTheSameRow() throws Exception {
        AddNotesActivity editor = openEditor(0);
        type(editor, "购物", "牛奶");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        long uid = notesWhen(editor.database.getNotesInfo(), all -> all.size() == 1).get(0).getUid();

        AddNotesActivity reopened = openEditor(uid);
        assertEquals("购物", reopened.binding.addNotesTitle.getText().toString());
        assertEquals("牛奶", reopened.binding.addNotesContent.getText().toString());

        type(reopened, "购物清单", "牛奶 面包");
        List<NotesDbInfo> all = notesWhen(reopened.database.getNotesInfo(),
                notes -> "购物清单".equals(notes.get(0).getNotesTitle()));
        assertEquals(1, all.size());
        assertEquals(uid, all.get(0).getUid());
        assertEquals("牛奶 面包", all.get(0).getNotesContent());
    }

    @Test
    public void anEmptyTitleOrContentIsRefusedAndBackCloses() throws Exception {
        AddNotesActivity editor = openEditor(0);
        type(editor, "", "牛奶");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(editor, "购物", "");
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, offMain(editor.database.getNotesInfo()::getAll).size());

        editor.binding.addNotesBack.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deletingTheOpenNoteRemovesItsRowAndClosesTheEditor() throws Exception {
        AddNotesActivity first = openEditor(0);
        type(first, "待办", "写报告");
        long uid = notesWhen(first.database.getNotesInfo(), all -> all.size() == 1).get(0).getUid();
        AddNotesActivity editor = openEditor(uid);

        editor.binding.notesDelete.performClick();
        assertTrue(notesWhen(editor.database.getNotesInfo(), List::isEmpty).isEmpty());
        for (int i = 0; i < 1000 && !editor.isFinishing(); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }
}
