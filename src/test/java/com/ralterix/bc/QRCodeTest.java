/*
 * Robolectric tests that drive the QR code generator opened from the hub: picking colours, size
 * and a logo, generating, previewing, saving and closing. Native graphics mode makes bitmaps hold
 * real pixels. generate types text, clicks generate and returns the newest dialog; code takes the
 * bitmap from that dialog's image view; decode reads it back with the ZXing QR reader, so checks
 * compare what the image actually encodes. find walks a view tree both to return the first view of
 * a given type and to collect every TextView's text, which is how the colour dialogs and the save
 * banner are checked.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.utils.PremissDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import app.listeners.MediaScanSaveListener;
import app.util.ProgressHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest {

    /** Opens the generator from the hub's entry. */
    private static QRCodeActivity open() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_qr_code).performClick();
        return Robolectric.buildActivity(QRCodeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    /** Types the text, presses generate and returns the preview dialog. */
    private static Dialog generate(QRCodeActivity qr, String text) {
        ((EditText) qr.findViewById(R.id.content_edit)).setText(text);
        qr.findViewById(R.id.generate_button).performClick();
        // This returns null when no dialog has been shown, which the empty-content test relies on.
        return ShadowDialog.getLatestDialog();
    }

    private static Bitmap code(Dialog preview) {
        // The preview's image view must hold a BitmapDrawable, or the cast fails.
        return ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills one ARGB int per pixel, row by row with a stride equal to the width,
        // which is the layout RGBLuminanceSource reads. A 300 by 300 code gives 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white. decode throws if it finds no
        // code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static <T extends View> T find(View root, Class<T> type, Set<CharSequence> texts) {
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        // The root is tested before its children, so the first match in depth-first, pre-order
        // wins.
        T found = type.isInstance(root) ? type.cast(root) : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T inChild = find(((ViewGroup) root).getChildAt(i), type, texts);
            // Every child is still visited after a match, so the texts set collects the text of
            // the whole tree.
            found = found != null ? found : inChild;
        }
        return found;
    }

    /** Opens a colour dialog, types the colour into its hex field and confirms. */
    private static void pickColour(QRCodeActivity qr, int button, String title, String hex) {
        qr.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Set<CharSequence> texts = new HashSet<>();
        // The dialog's first EditText is taken as the hex field. The title is checked against the
        // texts that the same walk collected.
        find(dialog.getWindow().getDecorView(), EditText.class, texts).setText(hex);
        assertTrue(texts.contains(title));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the confirm click posted, so the colour is applied before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void generatesTheTextAsACodeOfTheChosenSizeAndColours() throws Exception {
        QRCodeActivity qr = open();
        pickColour(qr, R.id.foreground_button, "前景颜色", "#0000FF");
        pickColour(qr, R.id.background_button, "背景颜色", "#FFFF00");
        // A progress of 300 must give a bitmap 300 pixels wide.
        qr.sizeSeekBar.setProgress(300);

        Bitmap code = code(generate(qr, "hello"));
        assertEquals("hello", decode(code));
        assertEquals(300, code.getWidth());
        Set<Integer> colours = new HashSet<>();
        // Every pixel's colour is collected. The set must be exactly the two picked colours, so
        // any blended or default colour fails the check.
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                colours.add(code.getPixel(x, y));
            }
        }
        assertEquals(Set.of(Color.BLUE, Color.YELLOW), colours);
    }

    @Test
    public void emptyContentShowsTheFieldErrorAndCancelClosesThePreview() {
        QRCodeActivity qr = open();
        // Empty text shows no dialog, so the latest dialog stays null and the input layout shows
        // the error instead.
        assertEquals(null, generate(qr, ""));
        assertEquals("请输入二维码内容", qr.contentInputLayout.getError().toString());

        Dialog preview = generate(qr, "hello");
        assertTrue(preview.isShowing());
        // button1 cancels, and it must dismiss the preview.
        preview.findViewById(R.id.button1).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void saveWritesThePngAndTheScanEndShowsTheBanner() throws Exception {
        QRCodeActivity qr = open();
        Dialog preview = generate(qr, "hello");
        // button2 saves the code and dismisses the preview.
        preview.findViewById(R.id.button2).performClick();
        assertFalse(preview.isShowing());
        // The saved path comes from the media scanner shadow, which records each path passed to a
        // scan. Decoding the file read back from that path must give the text.
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        BitmapFactory.Options png = new BitmapFactory.Options();
        assertEquals("hello", decode(BitmapFactory.decodeFile(path, png)));
        // decodeFile fills outMimeType through the options object, which confirms the file is a
        // PNG.
        assertEquals("image/png", png.outMimeType);
        // The progress dialog must still be showing while the scan has not reported back.
        assertTrue(ProgressHelper.dialog.isShowing());

        // the media scanner reports back on its own thread
        Thread scanner = new Thread(() -> new MediaScanSaveListener(qr, qr.contentView, path)
                .onScanCompleted(path, Uri.fromFile(new File(path))));
        // join lets the thread finish before the idle, so anything onScanCompleted posted to the
        // main looper is already queued and runs now.
        scanner.start();
        scanner.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ProgressHelper.dialog.isShowing());
        Set<CharSequence> texts = new HashSet<>();
        // The whole content view is walked only to collect its texts; the returned view is
        // ignored.
        find(qr.findViewById(android.R.id.content), View.class, texts);
        assertTrue(texts.contains("保存成功"));
        assertTrue(texts.contains("已保存到" + path));
    }

    @Test
    public void logoPickedAfterThePromptSitsInTheCodeWhileTheLogoIsOn() throws Exception {
        // Both storage permissions are granted up front, so the app's permission checks pass on
        // the way to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // A 20 by 20 solid red PNG in the cache directory is written as the logo file.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QRCodeActivity qr = open();
        assertEquals(View.GONE, qr.logoPanel.getVisibility());
        // b2 turns the logo option on and shows its panel; b1 further down turns it off again.
        qr.findViewById(R.id.b2).performClick();
        assertEquals(View.VISIBLE, qr.logoPanel.getVisibility());

        qr.findViewById(R.id.logo_button).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PremissDialog);
        // Agreeing must close the prompt and start the image pick for a result with request code
        // 101.
        prompt.findViewById(R.id.protocol_agree).performClick();
        assertFalse(prompt.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // An OK result carrying the logo file's URI is delivered back, as a picker would return
        // it.
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));

        Bitmap code = code(generate(qr, "hello"));
        // The centre pixel must be the logo's red while the code still decodes, so the logo covers
        // only part of the code.
        assertEquals(Color.RED, code.getPixel(code.getWidth() / 2, code.getHeight() / 2));
        assertEquals("hello", decode(code));

        // agreed once: the next pick opens without the prompt
        qr.findViewById(R.id.logo_button).performClick();
        // The pick starts directly with the same request code. The latest dialog is then still the
        // earlier preview, not a new prompt.
        assertEquals(101, shadowOf(qr).getNextStartedActivityForResult().requestCode);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PremissDialog);

        qr.findViewById(R.id.b1).performClick();
        assertEquals(View.GONE, qr.logoPanel.getVisibility());
        code = code(generate(qr, "hello"));
        // With the logo turned off, the centre pixel must no longer be red.
        assertNotEquals(Color.RED, code.getPixel(code.getWidth() / 2, code.getHeight() / 2));
    }

    @Test
    public void backClosesTheScreen() {
        QRCodeActivity qr = open();
        // The back view must finish the generator screen.
        qr.findViewById(R.id.backIv).performClick();
        assertTrue(qr.isFinishing());
    }
}
