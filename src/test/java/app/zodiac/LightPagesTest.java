/*
 * Tests the light entries reachable from ToolsMainActivity's classify tab and from
 * MultiFunctionActivity. Each entry is clicked, and the Intent Robolectric records shows which
 * activity it starts. For SOS, FlashCamera.install records the torch's on and off switches, and
 * idleFor moves the main looper's clock forward so the timed flashes run without real waiting.
 * Leaving the page must stop the flashing and turn the light off.
 */
package app.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.AlarmLightActivity;
import com.ralterix.bc.largeread.activity.EatActivity;
import com.ralterix.bc.largeread.activity.FlashLightActivity;
import com.ralterix.bc.largeread.activity.MultiFunctionActivity;
import com.ralterix.bc.largeread.activity.MultiLightActivity;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.largeread.activity.WarningLightActivity;
import com.ralterix.bc.largeread.utils.FlashCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The classify tab and the multi-function hub: the same light entries and SOS. */
@RunWith(RobolectricTestRunner.class)
public class LightPagesTest {

    /**
     * Each row pairs an entry view id with the activity class its click is expected to start.
     */
    private static final Object[][] LIGHTS = {
            {R.id.screen_lamp_layout, ScreenLightActivity.class}, {R.id.flash_lamp_layout, FlashLightActivity.class},
            {R.id.illumination_layout, MultiLightActivity.class}, {R.id.alarm_lamp_layout, AlarmLightActivity.class},
            {R.id.caution_lamp_layout, WarningLightActivity.class},
    };

    /**
     * getNextStartedActivity takes the Intent off Robolectric's record, so each click is checked
     * on its own.
     */
    private static Intent open(Activity host, int entry) {
        host.findViewById(entry).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Runs every main-looper task due within ms of simulated time, which drives the delayed SOS
     * switches.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ToolsMainActivity classifyTab() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // The entries are checked only after switching to the classify tab.
        hub.findViewById(R.id.tab_classify).performClick();
        return hub;
    }

    @Test
    public void classifyEntriesOpenTheLightsAndThePages() throws Exception {
        ToolsMainActivity hub = classifyTab();
        for (Object[] light : LIGHTS) {
            assertEquals(((Class<?>) light[1]).getName(), open(hub, (Integer) light[0]).getComponent().getClassName());
        }
        for (int entry : new int[]{R.id.jiaotong_layout, R.id.jieqi_layout}) {
            Intent intent = open(hub, entry);
            // These two entries open EatActivity with a local asset URL in the extra KEY, and the
            // page is built from that same Intent.
            EatActivity page = Robolectric.buildActivity(EatActivity.class, intent).setup().get();
            String url = intent.getStringExtra("KEY");
            assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
            // the page ships with the app
            page.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
    }

    @Test
    public void sosShowsItsOnLookAndFlashesSosUntilThePageGoes() {
        // Installed before the activity is built, so every torch switch of the SOS sequence is
        // recorded.
        FlashCamera camera = FlashCamera.install();
        ToolsMainActivity hub = classifyTab();
        hub.findViewById(R.id.sos_layout).performClick();
        // 0xFFF3F3F3 is the text colour the SOS entry is expected to switch to when it turns on.
        assertEquals(0xFFF3F3F3, ((TextView) hub.findViewById(R.id.sos_tv)).getCurrentTextColor());

        // 6800 ms of simulated time is enough for one full SOS cycle of nine flashes plus the
        // pause that follows.
        idle(6800);
        List<Long> gaps = camera.gaps();
        List<Long> onTimes = new ArrayList<>();
        // Even positions in gaps are on times: three short 200 ms flashes, three long 600 ms,
        // three short.
        for (int i = 0; i < 18; i += 2) {
            onTimes.add(gaps.get(i));
        }
        assertEquals(Arrays.asList(200L, 200L, 200L, 600L, 600L, 600L, 200L, 200L, 200L), onTimes);
        // Odd positions are off times: 200 ms within a letter, 600 ms between letters (after the
        // third flash) and 1400 ms after the ninth flash before the pattern repeats.
        assertEquals(Arrays.asList(200L, 600L, 1400L), Arrays.asList(gaps.get(1), gaps.get(5), gaps.get(17)));

        // Switching to another tab leaves the SOS page, and 3000 ms later the torch must be off
        // with no new switches.
        hub.findViewById(R.id.tab_magnifier).performClick();
        int switches = camera.switches.size();
        idle(3000);
        assertFalse(camera.isOn());
        assertEquals(switches, camera.switches.size());
    }

    @Test
    public void multiFunctionHubOpensTheLightsAndFlashesSos() {
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        Intent intent = open(main, R.id.entry_multi_function);
        MultiFunctionActivity hub = Robolectric.buildActivity(MultiFunctionActivity.class, intent).setup().get();
        for (Object[] light : LIGHTS) {
            assertEquals(((Class<?>) light[1]).getName(), open(hub, (Integer) light[0]).getComponent().getClassName());
        }
        // Installed after the hub is built but before the click, and the torch is expected to be
        // on right after the click without idling.
        FlashCamera camera = FlashCamera.install();
        hub.findViewById(R.id.sos_layout).performClick();
        assertEquals(0xFFF3F3F3, ((TextView) hub.findViewById(R.id.sos_tv)).getCurrentTextColor());
        assertTrue(camera.isOn());
    }
}
