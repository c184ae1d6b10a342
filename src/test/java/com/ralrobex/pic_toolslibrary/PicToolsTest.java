/*
 * Tests the picture-tools hub, its settings and about screens, the feedback screens and
 * MediaScanner under Robolectric. The static helpers are shared with PictureToolsTest: open clicks
 * a view and pops the intent it started, start builds the target screen from that intent, and
 * grantStorage grants PicToolsMainActivity.STORAGE to the application before a hub is built.
 * Screens are checked by the class names and actions of the intents they start, by their title
 * texts, by the URL their web view loaded and by whether back finishes them. The MediaScanner
 * tests put MediaScannerConnection subclasses into its connection field to record which scans
 * reach the connection and in what order.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.MediaScanner;
import com.ralrobex.pic_toolslibrary.utils.PremissDialog;
import com.ralrobex.setting.AboutToolSetActivity;
import com.ralrobex.setting.FeedBackSettingActivity;
import com.ralrobex.setting.PolicyToolsSetActivity;
import com.ralterix.bc.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityPicToolsMainBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class PicToolsTest {

    /** Clicks the view and returns the screen it started. */
    static Intent open(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // The intent is removed from the shadow's queue, so repeated calls on one activity check
        // each click's intent in turn; if the click started nothing, the result is null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The screen is created with exactly the intent the click produced, so it sees whatever
        // the hub or settings row put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void grantStorage() {
        // Granted on the application shadow before the hub is built, so permission checks made
        // while the hub starts find storage granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PicToolsMainActivity.STORAGE);
    }

    @Test
    public void hubOpensEveryEntryThroughItsBinding() {
        grantStorage();
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        // findBinding on one entry view shows that the hub's layout is bound through the generated
        // binding class whose views the clicks below use.
        assertTrue(DataBindingUtil.findBinding(hub.findViewById(R.id.pic_blur)) instanceof ActivityPicToolsMainBindingImpl);
        // Each row pairs an entry view id with a class name relative to this package; for example,
        // pdf.ImageToPdfActivity must come back as
        // com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity.
        Object[][] entries = {
                {R.id.pic_settings, "PicToolsSettingActivity"}, {R.id.pic_watermark, "WaterMarkActivity"},
                {R.id.pic_compress, "PCCompressActivity"}, {R.id.pic_color, "PICColorActivity"},
                {R.id.pic_scan, "CaptureScanActivity"}, {R.id.pic_solid_color, "ColorPictureActivity"},
                {R.id.pic_blur, "PictureBlurActivity"}, {R.id.pic_grey, "PictureGreyActivity"},
                {R.id.pic_sketch, "PictureSketchActivity"}, {R.id.pic_pixel, "PicturePixelActivity"},
                {R.id.pic_lowpoly, "PictureLowPolyActivity"}, {R.id.pic_hide, "PictureHideActivity"},
                {R.id.pic_text, "PictureTextActivity"}, {R.id.pic_nine, "PictureNineActivity"},
                {R.id.pic_image_to_pdf, "pdf.ImageToPdfActivity"}, {R.id.pic_pdf_to_image, "pdf.PdfToImageActivity"},
                {R.id.pic_pdf_compress, "pdf.PdfCompressActivity"}, {R.id.pic_pdf_password, "pdf.AddPasswordToPdfActivity"},
        };
        for (Object[] entry : entries) {
            assertEquals("com.ralrobex.pic_toolslibrary." + entry[1], open(hub, (Integer) entry[0]).getComponent().getClassName());
        }
        // The display entry starts an action intent rather than a screen, so it is checked by its
        // action.
        assertEquals("android.settings.DISPLAY_SETTINGS", open(hub, R.id.pic_display).getAction());
    }

    @Test
    public void storagePromptAgreeAsksForStorageAndCancelDoesNot() {
        // Each button gets a fresh hub because the prompt closes after one click; storage is not
        // granted here, and the test expects a PremissDialog as the latest dialog once the hub is
        // built.
        for (int button : new int[]{R.id.protocol_agree, R.id.protocol_cancel}) {
            PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
            PremissDialog prompt = (PremissDialog) ShadowDialog.getLatestDialog();
            prompt.findViewById(button).performClick();
            assertFalse(prompt.isShowing());
            // Agree must request storage with STORAGE_REQUEST; cancel must leave no request at
            // all, so getLastRequestedPermission returns null.
            ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
            if (button == R.id.protocol_agree) {
                assertEquals(PicToolsMainActivity.STORAGE_REQUEST, request.requestCode);
            } else {
                assertNull(request);
            }
        }
    }

    @Test
    public void settingsRowsOpenPolicyPagesThatLoadTheirAddress() {
        PicToolsSettingActivity settings = Robolectric.buildActivity(PicToolsSettingActivity.class).setup().get();
        // The settings screen has rows with ids prefixed setting_ and settings_ that open screens
        // from two packages, and both kinds of row are checked here.
        Activity page = opens(settings, R.id.setting_user_agreement, PolicyToolsActivity.class);
        pageLoads(page, "用户协议", "http://api.policy.example/agreement/app/user");
        page = opens(settings, R.id.settings_privacy, PolicyToolsSetActivity.class);
        pageLoads(page, "隐私政策", "https://policy.example/agreement/privacy.html");
        opens(settings, R.id.setting_feedback, PicFeedBackActivity.class);
        opens(settings, R.id.settings_feedback, FeedBackSettingActivity.class);
    }

    /** Clicks the row, checks it opens {@code screen} and starts that screen with the row's intent. */
    private static Activity opens(Activity activity, int row, Class<? extends Activity> screen) {
        Intent intent = open(activity, row);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static void pageLoads(Activity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The shadow records the last loadUrl call, so the page must have loaded its address while
        // it was being set up.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.back_icon).performClick();
        // isFinishing turns true once finish() has run, which the back icon must trigger.
        assertTrue(page.isFinishing());
    }

    @Test
    public void tenTapsOnEitherAboutEntryCopyTheDeviceId() {
        Application app = RuntimeEnvironment.getApplication();
        // a device answers Settings.System's read of android_id from Settings.Secure; Robolectric does not
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        PicToolsSettingActivity settings = Robolectric.buildActivity(PicToolsSettingActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int row : new int[]{R.id.setting_about, R.id.settings_about}) {
            // The two about rows open screens from two packages, and both must show the same
            // title.
            Activity about = opens(settings, row, row == R.id.setting_about ? AboutToolActivity.class : AboutToolSetActivity.class);
            assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_text)).getText().toString());
            // The clipboard is emptied before each about screen, so the first nine taps must leave
            // it empty and only the tenth must copy the value written into Settings above.
            clipboard.setText("");
            for (int tap = 1; tap <= 10; tap++) {
                about.findViewById(R.id.entry_view).performClick();
                assertEquals(tap < 10 ? "" : "a1b2c3", clipboard.getText().toString());
            }
            about.findViewById(R.id.back_view).performClick();
            assertTrue(about.isFinishing());
        }
    }

    @Test
    public void feedbackSubmitShowsTheThanksAndBackCloses() {
        // Three feedback screens share the same view ids, so one loop checks that submit hides the
        // first layout and shows the second, and that back finishes the screen.
        for (Class<? extends Activity> screen : List.of(FeedBackActivity.class, PicFeedBackActivity.class,
                FeedBackSettingActivity.class)) {
            Activity feedback = Robolectric.buildActivity(screen).setup().get();
            feedback.findViewById(R.id.feed_back_submit).performClick();
            assertEquals(View.GONE, feedback.findViewById(R.id.feed_back_layout_1).getVisibility());
            assertEquals(View.VISIBLE, feedback.findViewById(R.id.feed_back_layout_2).getVisibility());
            feedback.findViewById(R.id.feed_back_back).performClick();
            assertTrue(feedback.isFinishing());
        }
    }

    @Test
    public void mediaScannerHoldsARequestUntilConnected() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> scanned = new ArrayList<>();
        MediaScanner scanner = new MediaScanner(app);
        // Replaces the connection before any scan; this one never finishes connecting, so requests
        // can only wait for the connection callback.
        scanner.connection = new MediaScannerConnection(app, scanner) {
            @Override
            public void connect() {
                // still binding
            }

            @Override
            public void scanFile(String path, String mimeType) {
                scanned.add(path + " " + mimeType);
            }
        };
        // Two requests are made before a connection exists; after two connection callbacks only
        // the second request is scanned, and only once. A later request therefore replaces a
        // pending one, and a callback with nothing pending scans nothing.
        scanner.scanFile("/first", "image/png");
        scanner.scanFile("/second", "image/jpeg");
        assertTrue(scanned.isEmpty());
        scanner.onMediaScannerConnected();
        scanner.onMediaScannerConnected();
        assertEquals(List.of("/second image/jpeg"), scanned);
    }

    @Test
    public void mediaScannerLetsGoOfTheConnectionAfterEachScan() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        MediaScanner scanner = new MediaScanner(app);
        // This connection starts out connected and answers at once: connect calls
        // onMediaScannerConnected, and scanFile reports completion straight away, so the whole
        // flow runs inside each scanFile call.
        scanner.connection = new MediaScannerConnection(app, scanner) {
            boolean connected = true;

            @Override
            public boolean isConnected() {
                return connected;
            }

            @Override
            public void connect() {
                calls.add("connect");
                connected = true;
                scanner.onMediaScannerConnected();
            }

            @Override
            public void disconnect() {
                calls.add("disconnect");
                connected = false;
            }

            @Override
            public void scanFile(String path, String mimeType) {
                calls.add(path);
                scanner.onScanCompleted(path, null);
            }
        };
        scanner.scanFile("/first", "image/*");
        scanner.scanFile("/second", "image/*");
        // The first scan goes straight through because the connection is already connected, and
        // its completion disconnects. The second scan therefore connects first, is scanned from
        // the connection callback, and disconnects again.
        assertEquals(List.of("/first", "disconnect", "connect", "/second", "disconnect"), calls);
    }
}
