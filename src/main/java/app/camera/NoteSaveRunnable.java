/*
 * Writes one note through the activity's DAO, choosing update or insert by first looking up its
 * uid. It is meant to run off the main thread. binding and kind are kept but not used by run.
 */
package app.camera;

import binding.AddNotesBaseBinding;

import com.ralterix.bc.bean.NotesDbInfo;
import com.ralterix.bc.bean.NotesInfoDao;
import com.ralterix.bc.new_.AddNotesActivity;

/**
 * Saves a note off the main thread: updates the row when its uid is already stored (an edited
 * note), inserts it otherwise (the insert aborts on an existing uid).
 */
public final class NoteSaveRunnable implements Runnable {
    public final AddNotesBaseBinding binding;
    public final AddNotesActivity activity;
    public final NotesDbInfo notes;
    public final int kind;

    public NoteSaveRunnable(AddNotesBaseBinding binding, AddNotesActivity activity, NotesDbInfo notes, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.notes = notes;
        this.kind = kind;
    }

    @Override
    public void run() {
        NotesInfoDao dao = activity.database.getNotesInfo();
        // A non-null lookup by uid means the row exists, so the note replaces it; null means the
        // note is new and is inserted.
        if (dao.getInfoForKey(notes.getUid()) != null) {
            dao.updateNotes(notes);
        } else {
            dao.insertNotes(notes);
        }
    }
}
