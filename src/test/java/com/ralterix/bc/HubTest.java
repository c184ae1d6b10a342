/*
 * Robolectric tests that build the tools hub activity, click its entries and tabs, and check what
 * each click started or showed. The open helper clicks a view and pops the next started intent
 * from the activity's shadow, so each check reads the intent its own click produced. Tables
 * pairing view ids with expected targets drive loops, so one test covers many entries. A third
 * test checks that tab clicks hide the home panel and swap the fragment in the shared container,
 * and that the home tab brings the panel back.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity;
import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.scanlibrary.img.ImageSourceActivity;
import com.ralrobex.scanlibrary.img.PeoplePicActivity;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import com.ralrobex.scanlibrary.img.SDSourcesActivity;
import com.ralterix.bc.largeread.activity.MD5Activity;
import com.ralterix.bc.largeread.activity.MultiFunctionActivity;
import com.ralterix.bc.largeread.activity.MyActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.new_.NotesListActivity;
import com.ralterix.bc.new_.ChengYuActivity;
import com.ralterix.bc.new_.DriverQuestionActivity;
import com.ralterix.bc.new_.JiTangActivity;
import com.ralterix.bc.new_.NBAInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zodiac.ClassifyFragment;
import app.zodiac.MagnifierFragment;
import app.zodiac.MineFragment;
import app.zodiac.ZodiacFragment;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    /** Clicks the entry and returns the screen it started. */
    private static Intent open(ToolsMainActivity hub, int entry) {
        // performClick runs the listener synchronously, so the intent is already queued when
        // getNextStartedActivity reads it. That call also removes it from the queue, and it
        // returns null if the click started nothing.
        hub.findViewById(entry).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void everyEntryOpensItsScreen() {
        // setup drives the activity through create, start, resume and visible, so the entry views
        // exist and take clicks.
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // Each row pairs an entry view id with the activity class it must start. The array is
        // typed Object, so the loop casts the id back to Integer and the target back to Class.
        Object[][] entries = {
                {R.id.tools_main_1, ChePaiSearchActivity.class}, {R.id.tools_panel_1, ShengChenActivity.class},
                {R.id.tools_panel_3, DriverQuestionActivity.class}, {R.id.tools_shortcut_0, MyActivity.class},
                {R.id.tools_shortcut_1, YouJiaActivity.class}, {R.id.entry_multi_function, MultiFunctionActivity.class},
                {R.id.entry_md5, MD5Activity.class}, {R.id.entry_add_notes, NotesListActivity.class},
                {R.id.entry_feng_jing, FengJingActivity.class}, {R.id.entry_xin_hua, XinHuaDictionaryActivity.class},
                {R.id.entry_cheng_yu, ChengYuActivity.class}, {R.id.entry_nba, NBAInfoActivity.class},
                {R.id.entry_chinese_zodiac, ChineseZodiacActivity.class}, {R.id.entry_wan_nian_li, WanNianLiActivity.class},
                {R.id.entry_ji_tang, JiTangActivity.class}, {R.id.entry_color_list, ColorListActivity.class},
                {R.id.entry_qr_code, QRCodeActivity.class}, {R.id.entry_pic_tools, PicToolsMainActivity.class},
                {R.id.entry_spyglass, SpyglassToolsActivity.class}, {R.id.entry_mt_camera, NewMtCameraMaginActivity.class},
                {R.id.entry_card_scan, CardScanActivity.class},
                {R.id.entry_body_scan, BodyScanDetailsActivity.class}, {R.id.entry_image_source, ImageSourceActivity.class},
                {R.id.entry_people_pic, PeoplePicActivity.class}, {R.id.entry_pic_style, PicStyleActivity.class},
                {R.id.entry_sd_sources, SDSourcesActivity.class},
        };
        for (Object[] entry : entries) {
            Intent intent = open(hub, (Integer) entry[0]);
            // The names are compared as strings because the intent's component holds the class
            // name, not a Class object.
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void magnifierEntriesPassTheirMode() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // These two entries carry an int extra under viewFromType rather than mode, and their
        // target class is not checked. The default 0 passed to getIntExtra makes a missing extra
        // fail the equality instead of throwing.
        assertEquals(4, open(hub, R.id.tools_main_0).getIntExtra("viewFromType", 0));
        assertEquals(1, open(hub, R.id.tools_panel_0).getIntExtra("viewFromType", 0));
        // These four entries all start the same camera activity and differ only in the mode extra;
        // for example, tools_shortcut_2 must carry 15.
        int[][] modes = {{R.id.tools_main_2, 3}, {R.id.tools_panel_2, 2}, {R.id.tools_shortcut_2, 15}, {R.id.tools_shortcut_3, 5}};
        for (int[] mode : modes) {
            Intent intent = open(hub, mode[0]);
            assertEquals(NewCameraMagnifygActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(mode[1], intent.getIntExtra("mode", 0));
        }
    }

    @Test
    public void tabsSwitchBetweenTheEntriesAndThePages() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // Before any tab is clicked, the home panel must be visible.
        assertEquals(View.VISIBLE, hub.homePanel.getVisibility());

        Object[][] tabs = {{R.id.tab_classify, ClassifyFragment.class}, {R.id.tab_magnifier, MagnifierFragment.class},
                {R.id.tab_zodiac, ZodiacFragment.class}, {R.id.tab_mine, MineFragment.class}};
        // Each tab is checked right after its click: the panel must be gone and the container must
        // hold exactly that tab's fragment class, so a fragment left over from the previous tab
        // fails the equality.
        for (Object[] tab : tabs) {
            hub.findViewById((Integer) tab[0]).performClick();
            assertEquals(View.GONE, hub.homePanel.getVisibility());
            assertEquals(tab[1], hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        }
        // This runs after the loop, when the mine tab was the last one clicked, so that page's row
        // must be on screen; isShown requires every ancestor to be visible too.
        assertTrue(hub.findViewById(R.id.mine_3).isShown());

        // Going home must show the panel again and also hide the fragment container.
        hub.findViewById(R.id.tab_home).performClick();
        assertEquals(View.VISIBLE, hub.homePanel.getVisibility());
        assertEquals(View.GONE, hub.fragmentContainer.getVisibility());
    }
}
