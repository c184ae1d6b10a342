/*
 * Main hub with a tab bar. The home tab shows a panel of tool entries, and every other tab shows a
 * fragment in the container. Three groups of entries share listener classes told apart by their
 * position in MAIN_ENTRIES, PANEL_ENTRIES and SHORTCUT_ENTRIES. The remaining entries each open
 * one screen through opens. showTab keeps one tab selected and swaps the home panel with the
 * fragment container. onRequestPermissionsResult stores the outcome of camera and storage requests
 * in SPUtil's preferences for later reads.
 */
package com.ralterix.bc.largeread.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity;
import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.scanlibrary.img.ImageSourceActivity;
import com.ralrobex.scanlibrary.img.PeoplePicActivity;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import com.ralrobex.scanlibrary.img.SDSourcesActivity;
import com.ralterix.bc.ChineseZodiacActivity;
import com.ralterix.bc.ColorListActivity;
import com.ralterix.bc.FengJingActivity;
import com.ralterix.bc.QRCodeActivity;
import com.ralterix.bc.WanNianLiActivity;
import com.ralterix.bc.XinHuaDictionaryActivity;
import com.ralterix.bc.largeread.utils.SPUtil;
import com.ralterix.bc.new_.NotesListActivity;
import com.ralterix.bc.new_.ChengYuActivity;
import com.ralterix.bc.new_.JiTangActivity;
import com.ralterix.bc.new_.NBAInfoActivity;

import app.light.listeners.ToolsMainClickListener;
import app.light.listeners.ToolsPanelClickListener;
import app.light.listeners.ToolsShortcutClickListener;
import app.zodiac.ClassifyFragment;
import app.zodiac.MagnifierFragment;
import app.zodiac.MineFragment;
import app.zodiac.ZodiacFragment;

/**
 * The main hub: the tool entries on the home tab, and the tab bar over the other pages.
 */
public class ToolsMainActivity extends AppCompatActivity {

    /**
     * Position i in each array is the index its listener receives, so reordering the ids changes
     * which action a view triggers.
     */
    public static final int[] MAIN_ENTRIES = {R.id.tools_main_0, R.id.tools_main_1, R.id.tools_main_2};
    public static final int[] PANEL_ENTRIES = {R.id.tools_panel_0, R.id.tools_panel_1, R.id.tools_panel_2, R.id.tools_panel_3};
    public static final int[] SHORTCUT_ENTRIES = {R.id.tools_shortcut_0, R.id.tools_shortcut_1, R.id.tools_shortcut_2, R.id.tools_shortcut_3};

    public View homePanel;
    public View fragmentContainer;
    public View selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_main);
        homePanel = findViewById(R.id.home_panel);
        fragmentContainer = findViewById(R.id.fragment_container);

        // Each listener gets this activity and the entry's position in its array.
        for (int i = 0; i < MAIN_ENTRIES.length; i++) {
            findViewById(MAIN_ENTRIES[i]).setOnClickListener(new ToolsMainClickListener(this, i));
        }
        for (int i = 0; i < PANEL_ENTRIES.length; i++) {
            findViewById(PANEL_ENTRIES[i]).setOnClickListener(new ToolsPanelClickListener(this, i));
        }
        for (int i = 0; i < SHORTCUT_ENTRIES.length; i++) {
            findViewById(SHORTCUT_ENTRIES[i]).setOnClickListener(new ToolsShortcutClickListener(this, i));
        }
        // Each mapping is a plain tap-to-open, and the target screen gets no extras.
        opens(R.id.entry_multi_function, MultiFunctionActivity.class);
        opens(R.id.entry_md5, MD5Activity.class);
        opens(R.id.entry_add_notes, NotesListActivity.class);
        opens(R.id.entry_feng_jing, FengJingActivity.class);
        opens(R.id.entry_xin_hua, XinHuaDictionaryActivity.class);
        opens(R.id.entry_cheng_yu, ChengYuActivity.class);
        opens(R.id.entry_nba, NBAInfoActivity.class);
        opens(R.id.entry_chinese_zodiac, ChineseZodiacActivity.class);
        opens(R.id.entry_wan_nian_li, WanNianLiActivity.class);
        opens(R.id.entry_ji_tang, JiTangActivity.class);
        opens(R.id.entry_color_list, ColorListActivity.class);
        opens(R.id.entry_qr_code, QRCodeActivity.class);
        opens(R.id.entry_pic_tools, PicToolsMainActivity.class);
        opens(R.id.entry_spyglass, SpyglassToolsActivity.class);
        opens(R.id.entry_mt_camera, NewMtCameraMaginActivity.class);
        opens(R.id.entry_card_scan, CardScanActivity.class);
        opens(R.id.entry_body_scan, BodyScanDetailsActivity.class);
        opens(R.id.entry_image_source, ImageSourceActivity.class);
        opens(R.id.entry_people_pic, PeoplePicActivity.class);
        opens(R.id.entry_pic_style, PicStyleActivity.class);
        opens(R.id.entry_sd_sources, SDSourcesActivity.class);

        // Each tap builds a fresh fragment, so a page's state is not kept across tab switches. The
        // home tab passes null to bring back the entry panel.
        findViewById(R.id.tab_home).setOnClickListener(tab -> showTab(tab, null));
        findViewById(R.id.tab_classify).setOnClickListener(tab -> showTab(tab, new ClassifyFragment()));
        findViewById(R.id.tab_magnifier).setOnClickListener(tab -> showTab(tab, new MagnifierFragment()));
        findViewById(R.id.tab_zodiac).setOnClickListener(tab -> showTab(tab, new ZodiacFragment()));
        findViewById(R.id.tab_mine).setOnClickListener(tab -> showTab(tab, new MineFragment()));
        // Selecting the home tab at start sets selectedTab and hides the container before any tap.
        showTab(findViewById(R.id.tab_home), null);
    }

    /**
     * Keeps the answer to the magnifier page's camera (1) and storage (2) requests where its
     * entries read it; a refusal the system will not ask again for is kept as *_DENIED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 maps to the CAMERA key and 2 to STORAGE. Any other code is ignored.
        String key = requestCode == 1 ? "CAMERA" : requestCode == 2 ? "STORAGE" : null;
        // Empty result arrays mean the request was cancelled. Nothing is stored then, so earlier
        // values remain.
        if (key == null || grantResults.length == 0) {
            return;
        }
        // Only the first permission is read, so a request for several permissions records the
        // answer to the first one only.
        boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // After an ordinary refusal the rationale check returns true, so _DENIED is false. After a
        // refusal the system will not ask again for, it returns false, so _DENIED is true. A grant
        // always stores false.
        boolean denied = !granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
        // apply writes to disk in the background, but the new values are visible to the next read
        // in this process at once.
        SPUtil.getInstance(this).getStore().preferences.edit()
                .putBoolean(key, granted).putBoolean(key + "_DENIED", denied).apply();
    }

    /**
     * Binds a view to start the given screen with an explicit intent.
     */
    private void opens(int viewId, Class<?> screen) {
        findViewById(viewId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /** Shows a tab's page: the entries when {@code page} is null, else the fragment. */
    public void showTab(View tab, Fragment page) {
        // The previous tab is cleared first. selectedTab is null only before the first call.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        selectedTab = tab;
        tab.setSelected(true);
        // Exactly one of the panel and the container is visible after this.
        homePanel.setVisibility(page == null ? View.VISIBLE : View.GONE);
        fragmentContainer.setVisibility(page == null ? View.GONE : View.VISIBLE);
        if (page != null) {
            // commitNow runs the replace at once, so the fragment is attached before showTab
            // returns. The replace also removes the fragment shown before.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
        }
    }
}
