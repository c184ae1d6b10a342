package com.ralterix.bc.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.utils.FlashCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.light.listeners.BrightnessSeekListener;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void multiFunctionHubOpensTheLightsAndFlashesSos() {
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        main.findViewById(R.id.entry_multi_function).performClick();
        MultiFunctionActivity hub = Robolectric.buildActivity(MultiFunctionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Object[][] entries = {
                {R.id.screen_lamp_layout, ScreenLightActivity.class}, {R.id.flash_lamp_layout, FlashLightActivity.class},
                {R.id.illumination_layout, MultiLightActivity.class}, {R.id.alarm_lamp_layout, AlarmLightActivity.class},
                {R.id.caution_lamp_layout, WarningLightActivity.class},
        };
        for (Object[] entry : entries) {
            hub.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        FlashCamera camera = FlashCamera.install();
        hub.findViewById(R.id.sos_layout).performClick();
        assertEquals(0xFFF3F3F3, ((TextView) hub.findViewById(R.id.sos_tv)).getCurrentTextColor());
        assertTrue(camera.isOn());
        idle(200);
        assertEquals(false, camera.isOn());
    }

    @Test
    public void screenLightTapTogglesTheFullWhiteScreen() {
        ScreenLightActivity light = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        View root = light.findViewById(R.id.screen_root);
        root.performClick();
        assertEquals(View.GONE, light.findViewById(R.id.title_include).getVisibility());
        assertEquals(View.GONE, light.findViewById(R.id.bottom_panel).getVisibility());
        assertEquals(View.VISIBLE, light.findViewById(R.id.hint_view).getVisibility());
        assertEquals(0xFFFFFFFF, color(root));

        root.performClick();
        assertEquals(View.VISIBLE, light.findViewById(R.id.title_include).getVisibility());
        assertEquals(View.VISIBLE, light.findViewById(R.id.bottom_panel).getVisibility());
        assertEquals(View.GONE, light.findViewById(R.id.hint_view).getVisibility());
        assertEquals(0xFF000000, color(root));

        light.findViewById(R.id.light_on).performClick();
        assertEquals(View.VISIBLE, light.findViewById(R.id.light_view).getVisibility());
    }

    @Test
    public void colourLightShowsTheChosenSwatchColour() {
        MultiLightActivity light = Robolectric.buildActivity(MultiLightActivity.class).setup().get();
        int[][] swatches = {
                {R.id.yellow_view, 0xFFFFFF00}, {R.id.blue_view, 0xFF0000FF}, {R.id.red_view, 0xFFFF0000},
                {R.id.violet_view, 0xFF8B00FF}, {R.id.green_view, 0xFF00FF00}, {R.id.cyan_view, 0xFF00FFFF},
                {R.id.orange_view, 0xFFFF7F00},
        };
        for (int[] swatch : swatches) {
            light.findViewById(swatch[0]).performClick();
            assertEquals(swatch[1], color(light.findViewById(R.id.light_view)));
            assertTrue(light.findViewById(swatch[0]).isSelected());
            assertEquals(swatch == swatches[0], light.findViewById(R.id.yellow_view).isSelected());
        }
    }

    @Test
    public void strobeFollowsTheSliderInterval() {
        FlashCamera camera = FlashCamera.install();
        FlashLightActivity flash = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        idle(flash.flashInterval * 2L);
        assertEquals(Arrays.asList((long) flash.flashInterval, (long) flash.flashInterval), camera.gaps());

        RangeSeekBar slider = flash.findViewById(R.id.flash_seek);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth(), 5, 0));
        assertEquals(FlashLightActivity.MAX_INTERVAL, flash.flashInterval);
        camera.switches.clear();
        idle(3000);
        List<Long> gaps = camera.gaps();
        assertEquals(Arrays.asList(1000L, 1000L), gaps);
    }

    @Test
    public void warningAndAlarmLightsBlinkBetweenTheirColours() {
        Object[][] lights = {{WarningLightActivity.class, 0xFFFF0000, 0xFF0000FF}, {AlarmLightActivity.class, 0xFFFF0000, 0xFF000000}};
        for (Object[] light : lights) {
            BlinkLightActivity activity = (BlinkLightActivity) Robolectric.buildActivity(
                    ((Class<?>) light[0]).asSubclass(BlinkLightActivity.class)).setup().get();
            View view = activity.findViewById(R.id.blink_view);
            assertEquals(light[1], color(view));
            idle(BlinkLightActivity.BLINK_MS);
            assertEquals(light[2], color(view));
            idle(BlinkLightActivity.BLINK_MS);
            assertEquals(light[1], color(view));
        }
    }

    @Test
    public void brightnessSliderSetsTheWindowBrightnessNeverDark() {
        SurfaceCameraActivity camera = Robolectric.buildActivity(SurfaceCameraActivity.class).setup().get();
        RangeSeekBar slider = new RangeSeekBar(camera);
        slider.setOnRangeChangedListener(new BrightnessSeekListener(camera));
        slider.setProgress(50);
        assertEquals(127 / 255f, camera.getWindow().getAttributes().screenBrightness, 0.0001f);
        slider.setProgress(0);
        assertEquals(1 / 255f, camera.getWindow().getAttributes().screenBrightness, 0.0001f);
    }
}
