package com.ralterix.bc.new_;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Note editor.
 */
public class AddNotesActivity extends AppCompatActivity {
}
