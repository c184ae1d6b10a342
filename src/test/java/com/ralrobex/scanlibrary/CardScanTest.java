/*
 * Tests the card scan screen, opened from ToolsMainActivity, against StandInServer, which is
 * started once for the class. Opening the screen waits for its token. A picture is picked through
 * the album button, and recognition answers arrive asynchronously, either as a DiscernTipsDialog
 * or as toasts, so checks go through AiTesting.await. The tests cover a recognised permit copied
 * to the clipboard, missing or non-picture input, an unreachable host set through the ApiHost
 * system property, and the camera path behind CameraPremissDialog and the permission result.
 */
package com.ralrobex.scanlibrary;

import static app.ocr.AiTesting.await;
import static app.ocr.AiTesting.picture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.dialog.CameraPremissDialog;
import com.ralrobex.scanlibrary.dialog.DiscernTipsDialog;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.http.ApiHost;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CardScanTest {

    /**
     * Runs once before all tests in the class, so every test talks to the same running server.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start();
    }

    /** Opens the card scan from the hub and waits for its token. */
    private static CardScanActivity open() throws Exception {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_card_scan).performClick();
        // Building the screen from the hub's started intent gives it exactly the extras the hub
        // put in.
        CardScanActivity scan = Robolectric.buildActivity(CardScanActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The tests read tokenBean and need it, so opening the screen blocks until the token
        // request has filled it.
        await(() -> scan.tokenBean != null);
        return scan;
    }

    private static void pick(CardScanActivity scan, File file) {
        scan.findViewById(R.id.card_album).performClick();
        // The album click starts a picker. Answering that intent with a file URI is how every test
        // supplies its picture.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPermitIsRecognisedAndItsFieldsCopied() throws Exception {
        CardScanActivity scan = open();
        assertFalse(scan.tokenBean.getAccess_token().isEmpty());
        scan.findViewById(R.id.card_type_tw).performClick();
        pick(scan, picture(0x3060C0, 400, 300));
        scan.findViewById(R.id.card_recognize).performClick();
        // This toast appears synchronously on the click, before the recognition result.
        assertEquals("正在识别请稍后", ShadowToast.getTextOfLatestToast());

        await(() -> ShadowDialog.getLatestDialog() instanceof DiscernTipsDialog);
        DiscernTipsDialog dialog = (DiscernTipsDialog) ShadowDialog.getLatestDialog();
        String shown = ((TextView) dialog.findViewById(R.id.protocol_content)).getText().toString();
        // The expected message has three lines joined by newlines: a name, a document number of T
        // plus eight digits, and a date of the form 20yy.mm.dd. The shown text is the failure
        // message.
        assertTrue(shown, shown.matches("姓名：\\S+\n证件号码：T\\d{8}\n有效期：20\\d\\d\\.\\d\\d\\.\\d\\d"));

        // The agree button must copy the dialog text exactly and show the copy toast. The cancel
        // button must then close the dialog.
        dialog.findViewById(R.id.protocol_agree).performClick();
        ClipboardManager clipboard = (ClipboardManager) scan.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.protocol_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutAPhotoOrWithANonPictureNoFieldsAreShown() throws Exception {
        CardScanActivity scan = open();
        // With no picture picked, the click must toast at once and send nothing.
        scan.findViewById(R.id.card_recognize).performClick();
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // A plain text file stands in for a non-picture pick. The test expects this toast in
        // reply, not the fields dialog.
        File text = File.createTempFile("note", ".txt");
        Files.writeString(text.toPath(), "no picture");
        pick(scan, text);
        scan.findViewById(R.id.card_recognize).performClick();
        await(() -> "今日次数已经用完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPermitSentWhileTheServerIsOutOfReachIsReportedAsAFailure() throws Exception {
        CardScanActivity scan = open();
        pick(scan, picture(0x3060C0, 400, 300));
        String base = System.getProperty(ApiHost.SETTING);
        System.setProperty(ApiHost.SETTING, "http://127.0.0.1:1");
        try {
            scan.findViewById(R.id.card_recognize).performClick();
            await(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restoring the setting in finally keeps later tests on the running server, even when
            // the await times out.
            System.setProperty(ApiHost.SETTING, base);
        }
    }

    @Test
    public void theCameraIsAskedForAfterTheExplanationAndItsPhotoIsTheOneRecognised() throws Exception {
        CardScanActivity scan = open();
        // The camera button must first show CameraPremissDialog. Agreeing must close it and
        // request only the CAMERA permission.
        scan.findViewById(R.id.card_camera).performClick();
        CameraPremissDialog dialog = (CameraPremissDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.protocol_agree).performClick();
        assertFalse(dialog.isShowing());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(scan).getLastRequestedPermission().requestedPermissions);

        // Permission answers are fed straight into the screen. A denial must only toast, and a
        // grant must start ACTION_IMAGE_CAPTURE.
        scan.onRequestPermissionsResult(CardScanActivity.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机权限，无法拍照", ShadowToast.getTextOfLatestToast());
        scan.onRequestPermissionsResult(CardScanActivity.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The camera result carries a small bitmap in the data extra. The screen must write it to
        // selectPath as a non-empty file.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(new File(scan.selectPath).length() > 0);
    }
}
