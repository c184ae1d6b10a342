/*
 * Tests SplashActivity's first-run consent dialog. Agreeing stores AGREED_KEY as true and, after
 * SplashActivity.DELAY_MS of looper time, starts ToolsMainActivity and finishes the splash. A
 * later start then shows no dialog and goes straight on. Cancelling finishes the splash without
 * starting anything and without setting the flag.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import preference.PreferenceDelegate;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAsksConsentAndAgreeingOpensTheHub() {
        // setup() runs the activity through creation, so the consent dialog is already showing
        // when getLatestDialog is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.protocol_title)).getText().toString());

        dialog.findViewById(R.id.protocol_agree).performClick();
        // The hand-over is posted with a delay, so the looper clock must advance by DELAY_MS
        // before a started intent exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ToolsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Read through PreferenceDelegate.preference, the same store the second start consults
        // when it decides whether to ask again.
        assertTrue(PreferenceDelegate.preference.getBoolean(SplashActivity.AGREED_KEY, false));

        // consent is remembered: the next start goes straight on
        int dialogs = ShadowDialog.getShownDialogs().size();
        // An unchanged dialog count proves the second start opened no dialog at all, not just a
        // different one.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MS));
        assertEquals(ToolsMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MS));

        assertTrue(splash.isFinishing());
        // null means the splash started no activity after the cancel.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The false default only shows the flag is not true; the key may be absent or stored as
        // false.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences(ToolsApplication.PREFERENCES_NAME, 0).getBoolean(SplashActivity.AGREED_KEY, false));
    }
}
