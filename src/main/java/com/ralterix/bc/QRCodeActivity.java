package com.ralterix.bc;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

/**
 * QR code generator.
 */
public class QRCodeActivity extends AppCompatActivity {

    public EditText contentEditText;
    public TextInputLayout contentInputLayout;
    public SeekBar sizeSeekBar;
    public String foregroundColor = "#000000";
    public String backgroundColor = "#FFFFFF";
    public Bitmap logoBitmap;
}
