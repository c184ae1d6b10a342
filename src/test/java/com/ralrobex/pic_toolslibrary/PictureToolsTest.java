/*
 * Tests the colour-picture, compress, watermark and colour-from-picture screens. Each is reached
 * by clicking its entry on a freshly built hub with storage granted, then building the screen from
 * the intent that click started. Helpers search the view tree for the first view of a type holding
 * a text, fill the hex field of the colour dialog, write seeded noise pictures, and save through a
 * toolbar menu item while polling Robolectric's record of media-scanned paths. Saved files are
 * decoded and checked for size and colour. The saved-to notice is raised by calling
 * MediaScanListener.onScanCompleted from the test.
 */
package com.ralrobex.pic_toolslibrary;

import static com.ralrobex.pic_toolslibrary.PicToolsTest.open;
import static com.ralrobex.pic_toolslibrary.PicToolsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.jiashixing.wfyidong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import app.click.MediaScanListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    /**
     * Reusing the PicToolsTest helpers gives each screen exactly the intent its hub entry starts.
     */
    private static <T extends Activity> T fromHub(int entry, Class<T> screen) {
        PicToolsTest.grantStorage();
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        return start(screen, open(hub, entry));
    }

    /** The first view under {@code view} that is a {@code type} and, for a text view, contains {@code text}. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Searches depth first, children in order. A null text matches any view of the type;
        // otherwise the view is cast to TextView, so a text may only be passed with TextView
        // types.
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().contains(text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a text on the screen (notices included) contains {@code text}. */
    private static boolean shows(Activity activity, String text) {
        // Idles the main looper so posted notices are in the window before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), TextView.class, text) != null;
    }

    /** Types the colour in the open colour dialog's hex field and presses OK. */
    private static void chooseColor(String hex) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText found depth first is used; idling after OK lets the screen apply the
        // colour before the test reads pixels.
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText(hex);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** A picture file of noise, the left half reddish and the right half bluish. */
    private static Uri picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The fixed seed 1 makes the noise the same on every run. Noise of 0 to 39 keeps the left
        // half's red at 200 to 239 with green and blue below 40, and mirrors this in blue on the
        // right, which is why the checks use 190 and 50.
        Random random = new Random(1);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int noise = random.nextInt(40);
                bitmap.setPixel(x, y, x < width / 2 ? Color.rgb(200 + noise, noise, noise) : Color.rgb(noise, noise, 200 + noise));
            }
        }
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Saves through the toolbar's menu and returns the path of the picture sent to the media scan. */
    private static String save(Toolbar toolbar) throws InterruptedException {
        // The save is triggered without idling the looper. The loop polls the recorded scan paths
        // for up to 10 seconds and returns the first one; iterator().next() throws
        // NoSuchElementException if none was recorded.
        toolbar.getMenu().performIdentifierAction(R.id.save_picture, 0);
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowMediaScannerConnection.getSavedPaths().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return ShadowMediaScannerConnection.getSavedPaths().iterator().next();
    }

    @Test
    public void colourPictureFollowsTheBarsTakesTheChosenColourAndSavesAPng() throws Exception {
        ColorPictureActivity screen = fromHub(R.id.pic_solid_color, ColorPictureActivity.class);
        // A width of 300 on the bar must give a preview 300 pixels wide that is black until a
        // colour is chosen.
        screen.widthSeekBar.setProgress(300);
        ImageView preview = screen.findViewById(R.id.img);
        assertEquals(300, shown(preview).getWidth());
        assertEquals(Color.BLACK, shown(preview).getPixel(10, 10));

        screen.findViewById(R.id.ys1).performClick();
        chooseColor("#FF0000");
        assertEquals(Color.RED, shown(preview).getPixel(10, 10));
        // The chosen colour must reach both the preview pixels and the ys1 swatch card.
        assertEquals(Color.RED, ((CardView) screen.findViewById(R.id.ys1)).getCardBackgroundColor().getDefaultColor());

        String path = save(screen.findViewById(R.id.toolbar));
        // Column 299 is the last one at width 300, so the saved picture must be red out to its far
        // edge, and row 499 requires a height of at least 500.
        assertEquals(Color.RED, BitmapFactory.decodeFile(path).getPixel(299, 499));
        // The test calls onScanCompleted itself, with the saved path and its file URI, so that the
        // listener shows the saved-to message.
        new MediaScanListener(screen, path, 0).onScanCompleted(path, Uri.fromFile(new File(path)));
        assertTrue(shows(screen, "已保存到：" + path));
        // The test treats the first ImageButton in the toolbar as its back control, which must
        // finish the screen.
        find(screen.findViewById(R.id.toolbar), ImageButton.class, null).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void compressWarnsWithoutAPictureAndWritesAJpegAtTheChosenQuality() throws Exception {
        PCCompressActivity screen = fromHub(R.id.pic_compress, PCCompressActivity.class);
        screen.ui.compressButton.performClick();
        assertTrue(shows(screen, "请先选择图片"));

        Intent pick = open(screen, R.id.compress_pick);
        // The pick uses ACTION_GET_CONTENT, and the test answers it with a 200x150 noise picture.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = picture(200, 150);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        long[] sizes = new long[2];
        int[] qualities = {90, 10};
        // Quality 90 and then 10. Each run must write a JPEG, starting with bytes FF D8, of the
        // same width into files/toolsbox/compress under the picked file's name, and must show its
        // size through formatSize.
        for (int i = 0; i < 2; i++) {
            screen.ui.qualitySeekBar.setProgress(qualities[i]);
            screen.ui.compressButton.performClick();
            File out = new File(screen.getFilesDir(), "toolsbox/compress/" + picked.getLastPathSegment());
            byte[] bytes = Files.readAllBytes(out.toPath());
            assertTrue(bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
            assertEquals(200, BitmapFactory.decodeFile(out.getPath()).getWidth());
            assertEquals("Size : " + screen.formatSize(bytes.length), screen.ui.sizeText.getText().toString());
            sizes[i] = bytes.length;
        }
        // The lower quality must produce the smaller file.
        assertTrue(sizes[1] < sizes[0]);
        assertTrue(shows(screen, "压缩成功"));
        // the picked copy is gone: the failure is shown
        assertTrue(screen.sourceFile.delete());
        screen.ui.compressButton.performClick();
        assertTrue(shows(screen, "压缩失败"));
        screen.findViewById(R.id.compress_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void watermarkNeedsTextThenDrawsItInTheChosenColourOnThePickedPictureAndSavesIt() throws Exception {
        WaterMarkActivity screen = fromHub(R.id.pic_watermark, WaterMarkActivity.class);
        Intent pick = open(screen, R.id.water_mark_pick);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(300, 200)));
        // Pressing b2 while the text field is empty must set the error on the input layout.
        screen.findViewById(R.id.b2).performClick();
        TextInputLayout input = screen.findViewById(R.id.water_mark_input_layout);
        assertEquals("请输入水印文字", String.valueOf(input.getError()));

        ((EditText) screen.findViewById(R.id.water_mark_input)).setText("水印 WATERMARK");
        // After #00FF00 is chosen, the preview is searched for pixels whose green beats both red
        // and blue by more than 80. The reddish and bluish noise never does, so more than 100 such
        // pixels means the text was drawn in green.
        screen.findViewById(R.id.water_mark_color).performClick();
        chooseColor("#00FF00");
        Bitmap marked = shown(screen.findViewById(R.id.water_mark_preview));
        int[] pixels = new int[marked.getWidth() * marked.getHeight()];
        marked.getPixels(pixels, 0, marked.getWidth(), 0, 0, marked.getWidth(), marked.getHeight());
        int greenish = 0;
        for (int pixel : pixels) {
            if (Color.green(pixel) > Color.red(pixel) + 80 && Color.green(pixel) > Color.blue(pixel) + 80) {
                greenish++;
            }
        }
        assertTrue(greenish > 100);
        screen.findViewById(R.id.b3).performClick();
        // b3 must replace the preview bitmap with a different object.
        assertNotSame(marked, shown(screen.findViewById(R.id.water_mark_preview)));
        String path = save(screen.findViewById(R.id.water_mark_toolbar));
        // The saved picture keeps the picked width of 300.
        assertEquals(300, BitmapFactory.decodeFile(path).getWidth());
        // This listener is built with 2 where the colour screen used 0; both must show the
        // saved-to message with the path.
        new MediaScanListener(screen, path, 2).onScanCompleted(path, Uri.fromFile(new File(path)));
        assertTrue(shows(screen, "已保存到：" + path));
        find(screen.findViewById(R.id.water_mark_toolbar), ImageButton.class, null).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void colourFromPictureShowsTheColourUnderTheCrosshair() throws Exception {
        PICColorActivity screen = fromHub(R.id.pic_color, PICColorActivity.class);
        Intent pick = open(screen, R.id.pic_color_pick);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(100, 100)));
        View image = screen.findViewById(R.id.pic_color_image);
        TextView value = screen.findViewById(R.id.pic_color_value);
        // the picture shows under the crosshair (at the centre after the pick): reddish in its left half
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        ((View) image.getParent()).draw(new Canvas(drawn));
        // The parent is drawn to include the crosshair view; at a quarter of the width and height
        // the reddish half must show, with red above 190 and blue below 50.
        int shown = drawn.getPixel(image.getWidth() / 4, image.getHeight() / 4);
        assertTrue(Color.red(shown) > 190 && Color.blue(shown) < 50);
        for (float part : new float[]{0.25f, 0.75f}) {
            float x = image.getWidth() * part;
            // Touches at a quarter and at three quarters of the width, at mid-height, must report
            // a reddish and then a bluish colour. The first seven characters of the value text are
            // parsed as a #RRGGBB code, and the crosshair's posX must follow the touch x within
            // 0.01.
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, image.getHeight() / 2f, 0));
            int color = Color.parseColor(value.getText().toString().substring(0, 7));
            assertTrue(part < 0.5f ? Color.red(color) > 190 && Color.blue(color) < 50 : Color.blue(color) > 190 && Color.red(color) < 50);
            assertEquals(x, screen.selectView.posX, 0.01);
        }
        screen.findViewById(R.id.pic_color_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
