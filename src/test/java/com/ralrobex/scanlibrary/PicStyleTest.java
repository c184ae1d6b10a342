/*
 * Tests the picture-style screen and the back buttons of four hub pages. open resolves whichever
 * screen a ToolsMainActivity entry started and builds it from that intent. The style test reads
 * the centre pixel of styleImage. It checks that pixel against the picked picture's colour, and
 * then against each style's expected colour, using a per-channel tolerance. StandInServer is
 * started once for the class, and AiTesting.await polls for the asynchronous results.
 */
package com.ralrobex.scanlibrary;

import static app.ocr.AiTesting.await;
import static app.ocr.AiTesting.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PicStyleTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start();
    }

    /** Opens the screen behind a hub entry. */
    private static Activity open(ToolsMainActivity hub, int entry) throws ClassNotFoundException {
        hub.findViewById(entry).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // The screen class is loaded by its name from the intent component. asSubclass throws if
        // that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int centre(PicStyleActivity activity) {
        // The cast assumes styleImage always holds a BitmapDrawable after a picture or style
        // result.
        Bitmap shown = ((BitmapDrawable) activity.styleImage.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private static boolean near(int colour, int rgb) {
        // Each of red, green and blue must differ by less than 8, and alpha is ignored. For
        // example, 0xC87828 against 0xC37A2A differs by 5, 2 and 2, so the two count as near.
        return Math.abs((colour >> 16 & 0xff) - (rgb >> 16 & 0xff)) < 8 && Math.abs((colour >> 8 & 0xff) - (rgb >> 8 & 0xff)) < 8
                && Math.abs((colour & 0xff) - (rgb & 0xff)) < 8;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachStyleButtonShowsThePictureRedrawn() throws Exception {
        PicStyleActivity style = (PicStyleActivity) open(Robolectric.buildActivity(ToolsMainActivity.class).setup().get(),
                R.id.entry_pic_style);
        style.findViewById(R.id.style_pencil).performClick();
        // A style is clicked before any picture or token exists, and the looper is idled so its
        // error toast is posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("识别异常，请退出稍后重试。", ShadowToast.getTextOfLatestToast());

        await(() -> style.token != null);
        style.findViewById(R.id.style_pick).performClick();
        shadowOf(style).receiveResult(shadowOf(style).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(0xC87828, 300, 200))));
        // Right after the pick, the centre pixel must show the picked colour itself.
        assertTrue(near(centre(style), 0xC87828));

        int[][] styles = {{R.id.style_pencil, 0x878787}, {R.id.style_color_pencil, 0xE3BB93}, {R.id.style_cartoon, 0xAA5500},
                {R.id.style_warm, 0xF07800}};
        for (int[] button : styles) {
            style.findViewById(button[0]).performClick();
            // The loading dialog must be showing as soon as a style is clicked, and must be gone
            // once the redrawn picture appears.
            assertTrue(style.loadingDialog.isShowing());
            await(() -> near(centre(style), button[1]));
            assertFalse(style.loadingDialog.isShowing());
        }
    }

    @Test
    public void theScanPagesCloseWithTheirBackButton() throws Exception {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // Each of the four pages must finish when its backIv is clicked.
        for (int entry : new int[]{R.id.entry_pic_style, R.id.entry_body_scan, R.id.entry_image_source, R.id.entry_people_pic}) {
            Activity page = open(hub, entry);
            page.findViewById(R.id.backIv).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
