/*
 * Tests the QR scan flow from PicToolsMainActivity. Clicking the scan entry must start
 * CaptureScanActivity for a result, using the IntentIntegrator request code and QR-only extras.
 * The hub must answer a cancelled result with no dialog. An OK result must show its text in an
 * AlertDialog whose positive button copies the text to the clipboard. The cancelled result is
 * delivered first, so the null-dialog check runs before any dialog exists.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.integration.android.IntentIntegrator;
import com.jiashixing.wfyidong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void scanStartsAQrOnlyCaptureAndTheResultShowsItsText() {
        // Both storage permissions are granted on the application shadow before the hub is built,
        // so the hub sees them at creation and on the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.pic_scan).performClick();

        // This returns the intent and request code that the hub passed to startActivityForResult,
        // and takes them off the shadow's queue.
        ShadowActivity.IntentForResult scan = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(CaptureScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        assertEquals("QR_CODE", scan.intent.getStringExtra("SCAN_FORMATS"));
        assertEquals(hub.getString(R.string.scan_for_camera), scan.intent.getStringExtra("PROMPT_MESSAGE"));
        // The default of -1 makes a missing camera id fail, rather than match 0 by accident.
        assertEquals(0, scan.intent.getIntExtra("SCAN_CAMERA_ID", -1));
        // The default of false makes the check fail when the hub never set the extra.
        assertTrue(scan.intent.getBooleanExtra("BEEP_ENABLED", false));

        // receiveResult matches the result to the original scan intent and delivers it to the
        // hub's result handler.
        shadowOf(hub).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent());
        // No dialog has been shown yet in this test, so any dialog here would come from the
        // cancelled result.
        assertNull(ShadowDialog.getLatestDialog());
        // The text mixes Chinese and ASCII, so a change of encoding anywhere between the extra and
        // the dialog would show up as a mismatch.
        shadowOf(hub).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "你好 hello"));
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你好 hello", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted, before the clipboard is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好 hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
