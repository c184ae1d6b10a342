package app.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.AlarmLightActivity;
import com.ralterix.bc.largeread.activity.EatActivity;
import com.ralterix.bc.largeread.activity.FlashLightActivity;
import com.ralterix.bc.largeread.activity.MultiLightActivity;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.largeread.activity.WarningLightActivity;
import com.ralterix.bc.largeread.utils.FlashCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassifyPageTest {

    private ToolsMainActivity hub;

    @Before
    public void openTheTab() {
        hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.tab_classify).performClick();
    }

    private Intent open(int entry) {
        hub.findViewById(entry).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheLightScreensAndThePages() throws Exception {
        Object[][] entries = {
                {R.id.screen_lamp_layout, ScreenLightActivity.class}, {R.id.flash_lamp_layout, FlashLightActivity.class},
                {R.id.illumination_layout, MultiLightActivity.class}, {R.id.alarm_lamp_layout, AlarmLightActivity.class},
                {R.id.caution_lamp_layout, WarningLightActivity.class},
        };
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), open((Integer) entry[0]).getComponent().getClassName());
        }
        for (int entry : new int[]{R.id.jiaotong_layout, R.id.jieqi_layout}) {
            Intent intent = open(entry);
            EatActivity page = Robolectric.buildActivity(EatActivity.class, intent).setup().get();
            String url = intent.getStringExtra("KEY");
            assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
            // the page ships with the app
            page.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
    }

    @Test
    public void sosShowsItsOnLookAndFlashesSosUntilThePageGoes() {
        FlashCamera camera = FlashCamera.install();
        hub.findViewById(R.id.sos_layout).performClick();
        assertEquals(0xFFF3F3F3, ((TextView) hub.findViewById(R.id.sos_tv)).getCurrentTextColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6800));
        List<Long> gaps = camera.gaps();
        List<Long> onTimes = new ArrayList<>();
        for (int i = 0; i < 18; i += 2) {
            onTimes.add(gaps.get(i));
        }
        assertEquals(Arrays.asList(200L, 200L, 200L, 600L, 600L, 600L, 200L, 200L, 200L), onTimes);
        assertEquals(Arrays.asList(200L, 600L, 1400L), Arrays.asList(gaps.get(1), gaps.get(5), gaps.get(17)));

        hub.findViewById(R.id.tab_magnifier).performClick();
        int switches = camera.switches.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(camera.isOn());
        assertEquals(switches, camera.switches.size());
    }
}
