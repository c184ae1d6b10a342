package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Licence-plate region lookup.
 */
public class ChePaiSearchActivity extends AppCompatActivity {
}
