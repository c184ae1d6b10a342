/*
 * Posted to the UI thread by the note editor's background work; kind selects between filling the
 * fields and the delete follow-up.
 */
package app.notes;

import android.widget.Toast;

import com.ralterix.bc.bean.NotesDbInfo;
import com.ralterix.bc.new_.AddNotesActivity;

/**
 * Runs on the UI thread after the note editor's database work: kind 0 shows the loaded note,
 * kind 1 (after a delete) tells the user and closes the editor.
 */
public final class UiUpdateRunnable implements Runnable {
    public final AddNotesActivity activity;
    public final int kind;

    public UiUpdateRunnable(AddNotesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 takes the delete branch.
        if (kind == 0) {
            NotesDbInfo notes = activity.currentNotes;
            // If the note is not loaded yet, the fields are left as they are.
            if (notes != null) {
                activity.binding.addNotesTitle.setText(notes.getNotesTitle());
                activity.binding.addNotesContent.setText(notes.getNotesContent());
            }
            return;
        }
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
