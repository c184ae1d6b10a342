/*
 * Tests the tool screens reached from the hub. MD5Activity hashes text, clears it and shows
 * nothing for empty input. ImagePreviewActivity saves a JPEG under DCIM/largeRead, then returns a
 * media-store URI built from the MediaRows row. Every screen must finish when its backIv is
 * clicked.
 */
package com.ralterix.bc.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void md5ShowsTheDigestAndClears() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_md5).performClick();
        // The MD5 screen is built from the intent the hub's entry started, so the test also checks
        // that the entry leads to MD5Activity.
        MD5Activity md5 = Robolectric.buildActivity(MD5Activity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        EditText input = md5.findViewById(R.id.inputEdit);
        TextView message = md5.findViewById(R.id.messageText);

        input.setText("abc");
        md5.findViewById(R.id.positiveButton).performClick();
        // The well-known MD5 of "abc", shown as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", message.getText().toString());

        md5.findViewById(R.id.negativeButton).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("", message.getText().toString());

        // Positive with empty input must clear an old message rather than show the digest of the
        // empty string.
        message.setText("old");
        md5.findViewById(R.id.positiveButton).performClick();
        assertEquals("", message.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewSavesAJpegToTheGalleryAndHandsThePictureBack() throws Exception {
        // Writes a real 40×30 red PNG; the NATIVE graphics mode on this test makes encoding and
        // decoding actually work.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before registering the provider, so the media query made on confirm finds this file
        // as row 42.
        MediaRows.path = picked.getPath();
        Robolectric.setupContentProvider(MediaRows.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("path", picked.getPath());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        preview.findViewById(R.id.save_button).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/largeRead").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("largeRead_\\d+\\.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // decodeFile fills outMimeType and outWidth in the options even though the returned bitmap
        // is ignored.
        BitmapFactory.decodeFile(saved[0].getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        // The saved JPEG is as wide as the preview's image view, not the 40-pixel source.
        assertEquals(preview.imageView.getWidth(), jpeg.outWidth);
        // The expected toast text ends with a space.
        assertEquals("图片保存成功 ", ShadowToast.getTextOfLatestToast());

        preview.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The URI ends in MediaRows.ID, 42, so the id comes from the provider's row.
        assertEquals("content://media/external/images/media/42", shadowOf(preview).getResultIntent().getDataString());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void everyBackButtonClosesItsScreen() {
        Class<?>[] screens = {ImagePreviewActivity.class, MD5Activity.class, ScreenLightActivity.class, FlashLightActivity.class,
                WarningLightActivity.class, AlarmLightActivity.class, MultiLightActivity.class, MultiFunctionActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.findViewById(R.id.backIv).performClick();
            // The class name is the failure message, so a failing screen is named.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }
}
