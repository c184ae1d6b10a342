/*
 * Note editor backed by a Room database named notes_database. It reads the uid extra. A positive
 * uid makes a worker thread load that note into currentNotes and then post UiUpdateRunnable to the
 * UI thread to show it. DEFAULT_ID or a missing extra leaves a blank note. The save, delete and
 * back listeners receive this activity, which exposes uid, currentNotes, database and binding to
 * them.
 */
package com.ralterix.bc.new_;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.room.Room;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.AppDataBase;
import com.ralterix.bc.bean.NotesDbInfo;

import app.click.ClickDispatcher2;
import app.notes.UiUpdateRunnable;
import app.scanimage.StyleSaveClickListener;
import app.scanimage.SwitchClickListener;
import binding.AddNotesBinding;

/**
 * Note editor: an empty note, or the note whose uid the intent carries (extra {@link #KEY_UID}).
 */
public class AddNotesActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 100;
    /** uid of a note not saved yet. */
    public static final int DEFAULT_ID = 0;
    public static final String KEY_UID = "uid";
    public static final String DATABASE_NAME = "notes_database";

    public long uid;
    /** The note being edited, once loaded; null for a new note. */
    public NotesDbInfo currentNotes;
    public AppDataBase database;
    public AddNotesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_notes);
        // A new database object is built for each editor. Room opens the database lazily, at the
        // first query.
        database = Room.databaseBuilder(getApplicationContext(), AppDataBase.class, DATABASE_NAME).build();
        binding.addNotesBt.setOnClickListener(new StyleSaveClickListener(binding, this, 2));
        binding.notesDelete.setOnClickListener(new SwitchClickListener(binding, this, 2));
        binding.addNotesBack.setOnClickListener(new ClickDispatcher2(this, 99));
        // A missing extra yields DEFAULT_ID, which the next test treats as a new note.
        uid = getIntent().getLongExtra(KEY_UID, DEFAULT_ID);
        if (uid > DEFAULT_ID) {
            // Room refuses queries on the main thread: load on a worker, show on the UI thread.
            new Thread(() -> {
                currentNotes = database.getNotesInfo().getInfoForKey(uid);
                // currentNotes is assigned before the UI step is posted, so the runnable sees the
                // loaded value.
                runOnUiThread(new UiUpdateRunnable(this, 0));
            }).start();
        }
    }
}
