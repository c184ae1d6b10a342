/*
 * Tests the light screens. They cover tapping the full-screen light, choosing colour swatches, and
 * the flash strobe timed against the slider. A FlashCamera records torch switches for the strobe
 * test. The blinking warning and alarm screens are checked by advancing the main looper's clock in
 * steps of BLINK_MS and reading background colours at each step.
 */
package com.ralterix.bc.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jaygoo.widget.RangeSeekBar;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.utils.FlashCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

    private static int color(View view) {
        // Assumes the background is a ColorDrawable; any other drawable makes the cast throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms, running every delayed runnable that falls due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void screenLightTapTogglesTheFullWhiteScreen() {
        ScreenLightActivity light = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        View root = light.findViewById(R.id.screen_root);
        int[] views = {R.id.title_include, R.id.bottom_panel, R.id.hint_view};
        // Each row is the visibility of title_include, bottom_panel and hint_view, then the root's
        // colour. The first tap hides both bars and shows the hint on white; the second tap
        // restores the bars on black.
        for (int[] expected : new int[][]{{View.GONE, View.GONE, View.VISIBLE, 0xFFFFFFFF}, {View.VISIBLE, View.VISIBLE, View.GONE, 0xFF000000}}) {
            root.performClick();
            for (int i = 0; i < views.length; i++) {
                assertEquals(expected[i], light.findViewById(views[i]).getVisibility());
            }
            assertEquals(expected[3], color(root));
        }

        light.findViewById(R.id.light_on).performClick();
        assertEquals(View.VISIBLE, light.findViewById(R.id.light_view).getVisibility());
    }

    @Test
    public void colourLightShowsTheChosenSwatchColour() {
        MultiLightActivity light = Robolectric.buildActivity(MultiLightActivity.class).setup().get();
        // Pairs of swatch view id and the ARGB colour light_view must show after that swatch is
        // clicked.
        int[][] swatches = {
                {R.id.yellow_view, 0xFFFFFF00}, {R.id.blue_view, 0xFF0000FF}, {R.id.red_view, 0xFFFF0000},
                {R.id.violet_view, 0xFF8B00FF}, {R.id.green_view, 0xFF00FF00}, {R.id.cyan_view, 0xFF00FFFF},
                {R.id.orange_view, 0xFFFF7F00},
        };
        for (int[] swatch : swatches) {
            light.findViewById(swatch[0]).performClick();
            assertEquals(swatch[1], color(light.findViewById(R.id.light_view)));
            assertTrue(light.findViewById(swatch[0]).isSelected());
            // Yellow stays selected only on its own turn, which shows that picking another swatch
            // clears the previous selection.
            assertEquals(swatch == swatches[0], light.findViewById(R.id.yellow_view).isSelected());
        }
    }

    @Test
    public void strobeFollowsTheSliderInterval() {
        // Installed before the activity is built, so the activity finds a camera with a flash when
        // it starts.
        FlashCamera camera = FlashCamera.install();
        FlashLightActivity flash = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        // Two intervals of strobe yield the gaps on→off and off→on, each expected to equal
        // flashInterval.
        idle(flash.flashInterval * 2L);
        assertEquals(Arrays.asList((long) flash.flashInterval, (long) flash.flashInterval), camera.gaps());

        RangeSeekBar slider = flash.findViewById(R.id.flash_seek);
        long now = SystemClock.uptimeMillis();
        // A press at the slider's middle, released at its right end, drags it to the top, which
        // must set flashInterval to MAX_INTERVAL.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth(), 5, 0));
        assertEquals(FlashLightActivity.MAX_INTERVAL, flash.flashInterval);
        // Clearing the recorded switches makes gaps() measure only the new rhythm.
        camera.switches.clear();
        idle(3000);
        assertEquals(Arrays.asList(1000L, 1000L), camera.gaps());
    }

    @Test
    public void warningAndAlarmLightsBlinkBetweenTheirColours() {
        // Each row holds the activity class, its starting colour and its colour after one
        // BLINK_MS. A second step must return to the starting colour.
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
}
