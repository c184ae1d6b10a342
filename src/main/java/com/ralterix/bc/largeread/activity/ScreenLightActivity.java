/*
 * Screen-light page. It keeps the root, both panels, the hint and the light view in public fields,
 * along with the inverted and isLit flags, for the listeners given this activity to change. The
 * light-on button goes to ClickDispatcher2 27, a tap on the root to ClickHandler 6, and back to
 * FinishClickListener 2.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.light.listeners.FinishClickListener;
import app.light.listeners.NoTitleActivity;
import app.listeners.ClickHandler;

/**
 * The screen light: "开灯" lights the screen white; a tap on the screen hides the panels for a
 * full white screen, or brings them back.
 */
public class ScreenLightActivity extends NoTitleActivity {

    public View rootView;
    /** The title bar with the back button. */
    public View topPanel;
    /** The panel with the "开灯" button. */
    public View bottomPanel;
    public View hintView;
    public View lightView;
    /** The panels are hidden and the screen is white. */
    public boolean inverted;
    /** The light was switched on. */
    public boolean isLit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);
        rootView = findViewById(R.id.screen_root);
        topPanel = findViewById(R.id.title_include);
        bottomPanel = findViewById(R.id.bottom_panel);
        hintView = findViewById(R.id.hint_view);
        lightView = findViewById(R.id.light_view);
        ((TextView) findViewById(R.id.title_tv)).setText("屏幕补光灯");
        findViewById(R.id.backIv).setOnClickListener(new FinishClickListener(this, 2));
        findViewById(R.id.light_on).setOnClickListener(new ClickDispatcher2(this, 27));
        // The listener sits on the root, so it receives taps on the screen that no child view
        // consumes.
        rootView.setOnClickListener(new ClickHandler(this, 6));
    }
}
