/*
 * Hosts an image tab and a video tab whose fragments share one container and a MediaScanViewModel.
 * onCreate builds the tab bar, selects the image tab and asks for storage permission through
 * PermissionHelper. The permission callbacks either start the scan or close the screen. A tab
 * switch records the shown fragment's tag, reuses a fragment already added under that tag and
 * hides the other. Results from the details screens are passed on to whichever fragment
 * currentFragmentTag names.
 */
package com.ralrobex.scanlibrary.img;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.scanimage.MediaScanViewModel;
import app.scanimage.NoOpClickListener;
import app.scanimage.ScanImageFragment;
import app.scanimage.ScanVideoFragment;
import app.scanimage.SwitchClickListener;
import j4.SourceTabBinding;
import permission.PermissionHelper;

/**
 * Storage scan and recovery: scans the storage for images and videos once the storage permission
 * is granted, and shows them under an image tab and a video tab.
 */
public class SDSourcesActivity extends AppCompatActivity implements PermissionHelper.Request.Callback {

    public static final int REQUEST_CODE = 1401;

    /** Tag of the tab's fragment now shown; its fragment gets the details screens' results. */
    public String currentFragmentTag;
    public SourceTabBinding tabBinding;
    public MediaScanViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from a binding, so the tabs are reached through tabBinding rather than
        // by id.
        tabBinding = SourceTabBinding.inflate(getLayoutInflater());
        setContentView(tabBinding.getRoot());
        ((TextView) findViewById(R.id.title_tv)).setText("图片恢复");
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 14));
        // Taps between the two tabs stop at the bar.
        tabBinding.tabBar.setOnClickListener(NoOpClickListener.INSTANCE);
        // The image tab's handler is given the binding as well as this activity.
        tabBinding.picTab.setOnClickListener(new SwitchClickListener(this, tabBinding, 1));
        tabBinding.videoTab.setOnClickListener(v -> showVideoTab());
        // The grid fragment is one instance per screen: a new screen starts with a new grid.
        ScanImageFragment.instance = null;
        // Obtained before the first tab is shown and before the permission answer, which calls
        // scanStorage on it.
        viewModel = new ViewModelProvider(this).get(MediaScanViewModel.class);
        // Runs the image tab's listener now, so a tab is on screen while the permission request is
        // pending.
        tabBinding.picTab.callOnClick();
        // This activity is the callback, so the answer arrives in relaunchPending or
        // showPermissionDenied.
        PermissionHelper.INSTANCE.request(this, this);
    }

    /** Storage readable: scan it; the tabs' fragments show what the scan finds. */
    @Override
    public void relaunchPending() {
        // Runs the scan only after the permission is granted.
        viewModel.scanStorage();
    }

    /** Nothing to show without the storage: says where to grant it and closes. */
    @Override
    public void showPermissionDenied() {
        Toast.makeText(this, R.string.please_examine_premiss, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showVideoTab() {
        // Set before showFragment, which adds a new fragment under this tag.
        currentFragmentTag = ScanVideoFragment.class.getSimpleName();
        // Reusing the fragment already added keeps its contents when switching back to this tab.
        Fragment shown = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        showFragment(shown != null ? shown : new ScanVideoFragment());
        selectTab(tabBinding.videoTab, R.drawable.video_select_true_shap, tabBinding.picTab, R.drawable.pic_select_default_shap);
    }

    /** White text on the selected tab's background, grey on the other's default one. */
    private static void selectTab(TextView selected, int selectedBackground, TextView other, int otherBackground) {
        selected.setTextColor(Color.WHITE);
        selected.setBackgroundResource(selectedBackground);
        other.setTextColor(Color.parseColor("#979797"));
        other.setBackgroundResource(otherBackground);
    }

    /** Shows the fragment in the container under {@link #currentFragmentTag}, hiding the other tab. */
    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every other fragment in the container, whatever its tag, so only one tab shows.
        for (Fragment added : manager.getFragments()) {
            if (added != fragment && added.getId() == R.id.source_container) {
                transaction.hide(added);
            }
        }
        // A reused fragment is only shown; a new one is added under the current tag so later
        // lookups find it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.source_container, fragment, currentFragmentTag);
        }
        // Applied at once rather than queued, so a lookup by tag straight afterwards finds the
        // fragment.
        transaction.commitNow();
    }

    /** A details screen that deleted its file tells the shown tab's fragment which item to drop. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment now shown receives the result; if none has that tag, the result goes
        // nowhere.
        Fragment shown = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if (shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }
}
