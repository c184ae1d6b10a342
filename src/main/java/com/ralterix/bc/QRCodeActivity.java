package com.ralterix.bc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * QR code generator.
 */
public class QRCodeActivity extends AppCompatActivity {
}
