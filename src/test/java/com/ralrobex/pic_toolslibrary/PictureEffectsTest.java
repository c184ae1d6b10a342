/*
 * Runs each picture-effect screen end to end with native graphics. A test opens the screen with a
 * plain intent, hands it a generated picture through a picker result, presses apply, and reads
 * back the file the screen saved. A save is detected through the paths that Robolectric's
 * media-scanner shadow recorded under a folder of external storage. The await helper polls for
 * them while idling the main looper, because the results arrive after the click returns. Storage
 * permissions are granted before every test, and notices are found by joining the texts of every
 * TextView in the window.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEffectsTest {

    /**
     * Gives each pick a new cache file name, so a later pick never overwrites an earlier file.
     */
    private int picks;

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the screen with the plain intent of its picture-tools hub entry. */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Bitmap picture(int width, int height, IntBinaryOperator color) {
        int[] pixels = new int[width * height];
        // Fills the pixels row by row: index i lands at x = i % width and y = i / width, so with
        // width 40 index 45 is the pixel (5, 1).
        for (int i = 0; i < pixels.length; i++) pixels[i] = color.applyAsInt(i % width, i / width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Taps the pick button and hands the picture back as the system picker would. */
    private void pick(Activity screen, int button, Bitmap picture) throws Exception {
        screen.findViewById(button).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picture is passed as a PNG file, and Uri.fromFile gives the screen a file URI to
        // read it from.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + picks++ + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times at 20 ms, about 30 seconds, idling the main looper each round so
        // posted results are delivered; the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> scanned(String dir) {
        // Only scans whose path starts with that external-storage folder count; sorting keeps the
        // order stable when a screen saves several files.
        String folder = new File(Environment.getExternalStorageDirectory(), dir).getPath();
        return ShadowMediaScannerConnection.getSavedPaths().stream().filter(p -> p.startsWith(folder)).sorted()
                .collect(Collectors.toList());
    }

    /** Waits for the picture saved (and media-scanned) into the folder and reads it back. */
    private static Bitmap saved(String dir) throws InterruptedException {
        // Exactly one picture must reach the folder, so a second save there would also fail this
        // wait.
        await(() -> scanned(dir).size() == 1);
        return BitmapFactory.decodeFile(scanned(dir).get(0));
    }

    private static String texts(View view) {
        // Each text is followed by a bar, so a notice's title and message read as consecutive
        // parts such as title|message|, which the contains checks match.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String shown(Activity screen) {
        // Idling first lets posted notices reach the window before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(screen.getWindow().getDecorView());
    }

    private static Bitmap shownImage(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // The cast holds only while the image view shows a BitmapDrawable, which the tests expect
        // once an effect has been applied.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    @Test
    public void withoutAPictureEachScreenWarnsAndBackCloses() {
        // Seven screens share the apply and backIv ids; with no picture picked, each must show the
        // pick-first notice with its title and then finish on back.
        for (Class<? extends Activity> type : List.of(PictureBlurActivity.class, PictureGreyActivity.class,
                PictureSketchActivity.class, PicturePixelActivity.class, PictureLowPolyActivity.class,
                PictureHideActivity.class, PictureNineActivity.class)) {
            Activity screen = open(type);
            screen.findViewById(R.id.apply_button).performClick();
            assertTrue(type.getSimpleName(), shown(screen).contains("温馨提示|请先选择图片|"));
            screen.findViewById(R.id.backIv).performClick();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void blurSmoothsTheEdgeShowsAndSaves() throws Exception {
        PictureBlurActivity screen = open(PictureBlurActivity.class);
        // The picture is 40x40, black left of x = 20 and white from x = 20. The blur must keep the
        // far columns pure black and white but put a red level between 40 and 215 at x = 20, and
        // the preview must show the same pixel as the saved file.
        pick(screen, R.id.pick_button, picture(40, 40, (x, y) -> x < 20 ? Color.BLACK : Color.WHITE));
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap blurred = saved("工具箱/图片模糊");
        int edge = Color.red(blurred.getPixel(20, 10));
        assertTrue(edge > 40 && edge < 215);
        assertEquals(Color.BLACK, blurred.getPixel(0, 10));
        assertEquals(Color.WHITE, blurred.getPixel(39, 10));
        assertEquals(blurred.getPixel(20, 10), shownImage(screen).getPixel(20, 10));
    }

    @Test
    public void greyGivesEqualChannelsOfTheLuminance() throws Exception {
        PictureGreyActivity screen = open(PictureGreyActivity.class);
        // Red on the left and blue on the right must become greys 76 and 29, in line with
        // luminance weights of about 0.299 for red (255 × 0.299 ≈ 76) and 0.114 for blue (255 ×
        // 0.114 ≈ 29), with the value copied into all three channels.
        pick(screen, R.id.pick_button, picture(20, 10, (x, y) -> x < 10 ? Color.RED : Color.rgb(0, 0, 255)));
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap grey = saved("工具箱/黑白图片");
        assertEquals(Color.rgb(76, 76, 76), grey.getPixel(0, 0));
        assertEquals(Color.rgb(29, 29, 29), grey.getPixel(19, 9));
    }

    @Test
    public void sketchTurnsFlatAreasWhiteAndKeepsTheEdgeStroke() throws Exception {
        PictureSketchActivity screen = open(PictureSketchActivity.class);
        // Two flat greys meet at x = 20. Both flat areas must come out white, while the column
        // just left of the edge must keep a stroke darker than 200 in red, with equal red and
        // blue.
        pick(screen, R.id.pick_button, picture(40, 40, (x, y) -> x < 20 ? Color.rgb(60, 60, 60) : Color.rgb(200, 200, 200)));
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap sketch = saved("工具箱/素描图片");
        assertEquals(Color.WHITE, sketch.getPixel(0, 20));
        assertEquals(Color.WHITE, sketch.getPixel(39, 20));
        int stroke = sketch.getPixel(19, 20);
        assertTrue(Color.red(stroke) < 200);
        assertEquals(Color.red(stroke), Color.blue(stroke));
    }

    @Test
    public void pixelateFillsBlocksOfTheBarSizeWithOneColour() throws Exception {
        PicturePixelActivity screen = open(PicturePixelActivity.class);
        pick(screen, R.id.pick_button, picture(20, 20, (x, y) -> Color.rgb(x * 12, y * 12, 0)));
        // With the bar at 5, every pixel must equal the top-left pixel of its block, (x / 5 * 5, y
        // / 5 * 5), so the 20x20 picture becomes 4x4 blocks of 5 pixels.
        screen.binding.seekBar.setProgress(5);
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap pixels = saved("工具箱/像素图片");
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                assertEquals(pixels.getPixel(x / 5 * 5, y / 5 * 5), pixels.getPixel(x, y));
            }
        }
        // The first block covers x and y from 0 to 4, where red and green run 0, 12, 24, 36, 48
        // with a mean of 24, so the block takes the average colour rgb(24, 24, 0).
        assertEquals(Color.rgb(24, 24, 0), pixels.getPixel(0, 0));
        // x = 4 and x = 5 lie in different blocks, so those two pixels must differ.
        assertNotEquals(pixels.getPixel(4, 0), pixels.getPixel(5, 0));
    }

    @Test
    public void lowPolyDrawsFlatTrianglesOnceUntilANewPick() throws Exception {
        PictureLowPolyActivity screen = open(PictureLowPolyActivity.class);
        // In this 60x60 gradient every pixel has its own colour, 3600 in all.
        pick(screen, R.id.pick_button, picture(60, 60, (x, y) -> Color.rgb(x * 4, y * 4, 128)));
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap poly = saved("工具箱/低多边形");
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 3600; i++) colours.add(poly.getPixel(i % 60, i / 60));
        // 20 x 20 cells of two triangles each, against 3600 colours in the picture
        assertTrue(colours.size() > 100 && colours.size() <= 801);
        // A second apply without a new pick must show the pick-again notice instead of drawing
        // again.
        screen.findViewById(R.id.apply_button).performClick();
        assertTrue(shown(screen).contains("温馨提示|请重新选择图片|"));
    }

    @Test
    public void textIsDrawnAtItsSizeInTheMiddle() throws Exception {
        PictureTextActivity screen = open(PictureTextActivity.class);
        // Apply with empty text must set the error on the text layout, and apply with text but no
        // picture must show the pick-first notice; only then is a picture picked.
        screen.findViewById(R.id.apply_button).performClick();
        assertEquals("请输入文字内容", screen.binding.tilContent.getError().toString());
        screen.binding.etContent.setText("HI");
        screen.findViewById(R.id.apply_button).performClick();
        assertTrue(shown(screen).contains("温馨提示|请先选择图片|"));

        pick(screen, R.id.pick_button, picture(200, 100, (x, y) -> Color.WHITE));
        // With the size bar at 40, the rows of the white 200x100 result holding pixels with red
        // above 200 and green below 80 are collected; a white background never matches that test.
        screen.binding.sbTextSize.setProgress(40);
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap text = saved("工具箱/文字图片");
        // top starts at the height 100 and bottom at -1, so the first matching row moves both.
        int top = 100;
        int bottom = -1;
        for (int i = 0; i < 20000; i++) {
            int pixel = text.getPixel(i % 200, i / 200);
            if (Color.red(pixel) > 200 && Color.green(pixel) < 80) {
                top = Math.min(top, i / 200);
                bottom = Math.max(bottom, i / 200);
            }
        }
        // The text must span 21 to 40 rows, no more than size 40, and its middle row must lie
        // within 6 rows of row 50, the picture's vertical centre.
        assertTrue(bottom - top > 20 && bottom - top <= 40);
        assertTrue(Math.abs((top + bottom) / 2 - 50) <= 6);
    }

    @Test
    public void hiddenPictureShowsTheFirstOnWhiteAndTheSecondOnBlack() throws Exception {
        PictureHideActivity screen = open(PictureHideActivity.class);
        // The surface picture is a light grey 20x10 and the hidden picture a 40x20 that is black
        // left of x = 20 and white to the right.
        pick(screen, R.id.pick_surface_button, picture(20, 10, (x, y) -> Color.rgb(200, 200, 200)));
        pick(screen, R.id.pick_hidden_button, picture(40, 20, (x, y) -> x < 20 ? Color.BLACK : Color.WHITE));
        screen.findViewById(R.id.apply_button).performClick();
        Bitmap hidden = saved("工具箱/隐藏图制作");
        // The saved file name must be Image- followed by a group of 4 digits, five groups of 2 and
        // one of 3, then .png.
        assertTrue(scanned("工具箱/隐藏图制作").get(0).matches(".*/Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png"));
        int[][] expected = {{0, 228, 0}, {19, 228, 127}};
        for (int[] point : expected) {
            int pixel = hidden.getPixel(point[0], 5);
            // The saved pixel carries alpha. Its red composited over black is red × alpha / 255,
            // and the same pixel over white adds 255 − alpha. Over white both points must read
            // about 228; over black they must read 0 and 127, each within 3.
            int onBlack = Color.red(pixel) * Color.alpha(pixel) / 255;
            assertEquals(point[1], onBlack + 255 - Color.alpha(pixel), 3);
            assertEquals(point[2], onBlack, 3);
        }
        // Both flags are expected to be set after the save.
        assertTrue(screen.isSaving && screen.isChanged);
    }

    @Test
    public void nineGridShowsAndSavesNineTilesThatMakeThePicture() throws Exception {
        PictureNineActivity screen = open(PictureNineActivity.class);
        // A 30x30 picture of 10-pixel squares, where the square in column c and row r is rgb(c ×
        // 100, r × 100, 50).
        pick(screen, R.id.pick_button, picture(30, 30, (x, y) -> Color.rgb(x / 10 * 100, y / 10 * 100, 50)));
        // The split runs after the pick without any apply; waiting on splitBitmaps keeps the tiles
        // from being read before they exist.
        await(() -> screen.splitBitmaps != null);
        assertEquals(View.GONE, screen.hintText.getVisibility());
        for (int i = 0; i < 9; i++) {
            ImageView tile = screen.gridImageViews.get(i);
            Bitmap shown = ((BitmapDrawable) tile.getDrawable()).getBitmap();
            assertEquals(View.VISIBLE, tile.getVisibility());
            assertEquals(10, shown.getWidth());
            // Tile i is column i % 3 and row i / 3, so for example tile 5 must be rgb(200, 100,
            // 50); each tile is 10 pixels wide.
            assertEquals(Color.rgb(i % 3 * 100, i / 3 * 100, 50), shown.getPixel(9, 0));
        }
        screen.findViewById(R.id.apply_button).performClick();
        // Apply saves all nine tiles, and after sorting the paths the test expects the ninth to be
        // the bottom-right tile, rgb(200, 200, 50).
        await(() -> scanned("工具箱/九宫格").size() == 9);
        Bitmap last = BitmapFactory.decodeFile(scanned("工具箱/九宫格").get(8));
        assertEquals(Color.rgb(200, 200, 50), last.getPixel(0, 0));
    }
}
