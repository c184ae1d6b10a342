package com.ralterix.bc.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.camera.DispatchSaveRunnable;
import app.notes.UiUpdateRunnable;

@RunWith(RobolectricTestRunner.class)
public class AddNotesTest {

    /** Opens the editor from the hub's entry; a uid above 0 is the note to edit. */
    private static AddNotesActivity openEditor(long uid) {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_add_notes).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity().putExtra(AddNotesActivity.KEY_UID, uid);
        AddNotesActivity editor = Robolectric.buildActivity(AddNotesActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && uid > 0 && editor.binding.addNotesTitle.length() == 0; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }

    /** Database work runs off the main thread, as in the editor (Room refuses the main thread). */
    private static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    private static NotesDbInfo note(long uid, String title, String content) {
        NotesDbInfo notes = new NotesDbInfo();
        notes.setUid(uid);
        notes.setNotesTitle(title);
        notes.setNotesContent(content);
        return notes;
    }

    private static void save(AddNotesActivity editor, NotesDbInfo notes) throws Exception {
        offMain(() -> {
            new DispatchSaveRunnable(editor.binding, editor, notes, 3).run();
            return null;
        });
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
        assertEquals("", editor.binding.addNotesTitle.getText().toString());
        save(editor, note(1000L, "购物", "牛奶"));

        AddNotesActivity reopened = openEditor(1000L);
        assertEquals("购物", reopened.binding.addNotesTitle.getText().toString());
        assertEquals("牛奶", reopened.binding.addNotesContent.getText().toString());

        save(reopened, note(reopened.uid, "购物清单", "牛奶 面包"));
        NotesInfoDao dao = reopened.database.getNotesInfo();
        List<NotesDbInfo> all = offMain(dao::getAll);
        assertEquals(1, all.size());
        assertEquals("购物清单", all.get(0).getNotesTitle());
        assertEquals("牛奶 面包", all.get(0).getNotesContent());
    }

    @Test
    public void deletingTheOpenNoteRemovesItsRowAndClosesTheEditor() throws Exception {
        save(openEditor(0), note(7L, "待办", "写报告"));
        AddNotesActivity editor = openEditor(7L);
        NotesInfoDao dao = editor.database.getNotesInfo();

        offMain(() -> {
            dao.deleteNotes(editor.currentNotes);
            editor.runOnUiThread(new UiUpdateRunnable(editor, 1));
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(offMain(() -> dao.getInfoForKey(7L)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }
}
