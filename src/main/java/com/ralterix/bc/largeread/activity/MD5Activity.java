package com.ralterix.bc.largeread.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * MD5 of a typed text.
 */
public class MD5Activity extends AppCompatActivity {
}
