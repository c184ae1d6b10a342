package com.ralrobex.pic_toolslibrary;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen of the picture tools (the scanner library's capture screen).
 */
public class CaptureScanActivity extends CaptureActivity {
}
