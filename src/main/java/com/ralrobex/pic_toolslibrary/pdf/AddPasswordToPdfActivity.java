package com.ralrobex.pic_toolslibrary.pdf;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Protects a picked PDF with a password.
 */
public class AddPasswordToPdfActivity extends AppCompatActivity {

    public ActivityResultLauncher<Intent> pdfLauncher;
}
