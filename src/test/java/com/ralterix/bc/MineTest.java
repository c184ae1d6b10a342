/*
 * Robolectric tests that build the mine activity directly and check three things: its rows start
 * the right pages, those pages show their titles and load what their intent gave them, and the
 * push switch persists. click pops the intent queued by a row click. The policy and about pages
 * are then built from those intents, so their extras reach them. The switch test expects
 * PreferenceDelegate.preference to hold the stored value across two activity instances within the
 * same test.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import preference.PreferenceDelegate;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static Intent click(MyActivity my, int row) {
        my.findViewById(row).performClick();
        return shadowOf(my).getNextStartedActivity();
    }

    @Test
    public void policyRowsOpenTheirPagesWhichLoadTheAddress() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The privacy row's intent is kept and built into a page below. That page must title
        // itself from the intent and load the matching address into its web view.
        Intent privacy = click(my, R.id.mine_3);
        assertEquals(PolicyToolActivity.class.getName(), privacy.getComponent().getClassName());
        Intent agreement = click(my, R.id.mine_ggmm);
        // Only the agreement row's extras are checked here: TITLE holds the page title and CONTENT
        // holds the address.
        assertEquals("用户协议", agreement.getStringExtra("TITLE"));
        assertEquals("http://api.policy.example/agreement/app/user", agreement.getStringExtra("CONTENT"));

        PolicyToolActivity page = Robolectric.buildActivity(PolicyToolActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The last loaded URL is read from the WebView's Robolectric shadow, which records what
        // was passed to load.
        assertEquals("http://api.policy.example/agreement/app/privacy",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.back_icon).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutAndFeedbackRowsOpenTheirScreens() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        Intent about = click(my, R.id.mine_gywm);
        assertEquals(AboutToolActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), click(my, R.id.mine_freed_back).getComponent().getClassName());

        AboutToolActivity page = Robolectric.buildActivity(AboutToolActivity.class, about).setup().get();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The version label must match this text exactly.
        assertEquals("V1.0.0", ((TextView) page.findViewById(R.id.version_text)).getText().toString());
        page.findViewById(R.id.back_view).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pushSwitchIsStoredAndRestored() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        // A fresh activity's switch must start unchecked.
        Switch push = controller.get().findViewById(R.id.mine_push_switch);
        assertFalse(push.isChecked());
        push.performClick();
        // performClick toggles the switch. The stored key is read back with false as the default,
        // so a missing write fails.
        assertTrue(PreferenceDelegate.preference.getBoolean("setting_push_switch", false));

        // A second activity instance must show the stored true value once it is set up.
        MyActivity again = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.mine_push_switch)).isChecked());
    }
}
