/*
 * Lists saved notes by title and opens the note editor. onCreate opens the Room database under
 * AddNotesActivity's name, so both screens use one file, wires the row and add clicks, then loads.
 * loadNotes reads every note on a worker thread and swaps both the notes list and the adapter on
 * the UI thread. Row clicks index into notes, so the list and the adapter must always come from
 * the same read.
 */
package com.ralterix.bc.new_;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.AppDataBase;
import com.ralterix.bc.bean.NotesDbInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes list: the saved notes' titles. A row opens its note in {@link AddNotesActivity}, the add
 * button an empty one; the list is read again when the editor comes back.
 */
public class NotesListActivity extends AppCompatActivity {

    public AppDataBase database;
    /**
     * Starts empty, with no adapter set, so no row can be clicked before the first read finishes.
     */
    public List<NotesDbInfo> notes = new ArrayList<>();
    public ListView notesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);
        database = Room.databaseBuilder(getApplicationContext(), AppDataBase.class, AddNotesActivity.DATABASE_NAME).build();
        ((TextView) findViewById(R.id.title_tv)).setText("记事本");
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        notesList = findViewById(R.id.notes_list);
        // position is the adapter row, which matches notes because titles was built from the same
        // list in the same order.
        notesList.setOnItemClickListener((parent, view, position, id) -> openEditor(notes.get(position).getUid()));
        findViewById(R.id.notes_add).setOnClickListener(v -> openEditor(AddNotesActivity.DEFAULT_ID));
        loadNotes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return from the editor, whatever the result code, so a cancelled edit
        // only costs one extra read.
        if (requestCode == AddNotesActivity.REQUEST_CODE) {
            loadNotes();
        }
    }

    private void openEditor(long uid) {
        startActivityForResult(new Intent(this, AddNotesActivity.class).putExtra(AddNotesActivity.KEY_UID, uid),
                AddNotesActivity.REQUEST_CODE);
    }

    /** Room refuses queries on the main thread: read on a worker, show on the UI thread. */
    private void loadNotes() {
        new Thread(() -> {
            List<NotesDbInfo> all = database.getNotesInfo().getAll();
            List<String> titles = new ArrayList<>();
            for (NotesDbInfo note : all) {
                titles.add(note.getNotesTitle());
            }
            runOnUiThread(() -> {
                notes = all;
                notesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
            });
        }).start();
    }
}
