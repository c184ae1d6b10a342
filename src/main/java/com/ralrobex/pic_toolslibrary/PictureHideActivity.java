package com.ralrobex.pic_toolslibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hidden-picture maker.
 */
public class PictureHideActivity extends AppCompatActivity {

    // A save of the composed picture is under way.
    public boolean isSaving;

    // The composed picture differs from what was last saved.
    public boolean isChanged;
}
