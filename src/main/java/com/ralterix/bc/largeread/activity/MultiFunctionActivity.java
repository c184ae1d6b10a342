/*
 * Hub of the light tools. Each entry is wired to a listener class that is shared between two
 * entries and told apart by an index. The SOS layout, icon and text are kept in public fields so
 * the listener given this activity can reach them. When the screen is destroyed, any running SOS
 * pattern is stopped, and that also turns the torch off.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.utils.TorchHelper;

import app.light.listeners.AlarmWarningClickListener;
import app.light.listeners.NoTitleActivity;
import app.light.listeners.LightModeClickListener;
import app.light.listeners.SosScreenClickListener;

/**
 * The multi-function light hub: SOS and the light screens.
 */
public class MultiFunctionActivity extends NoTitleActivity {

    public View sosLayout;
    public ImageView sosIcon;
    public TextView sosText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_function);
        ((TextView) findViewById(R.id.title_tv)).setText("多功能灯");
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        sosLayout = findViewById(R.id.sos_layout);
        sosIcon = findViewById(R.id.sos_img);
        sosText = findViewById(R.id.sos_tv);
        // SosScreenClickListener serves both the SOS entry (0) and the screen-lamp entry (1).
        // LightModeClickListener and AlarmWarningClickListener are shared the same way below.
        sosLayout.setOnClickListener(new SosScreenClickListener(this, 0));
        findViewById(R.id.screen_lamp_layout).setOnClickListener(new SosScreenClickListener(this, 1));
        findViewById(R.id.flash_lamp_layout).setOnClickListener(new LightModeClickListener(this, 0));
        findViewById(R.id.illumination_layout).setOnClickListener(new LightModeClickListener(this, 1));
        findViewById(R.id.alarm_lamp_layout).setOnClickListener(new AlarmWarningClickListener(this, 0));
        findViewById(R.id.caution_lamp_layout).setOnClickListener(new AlarmWarningClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopSos does nothing if no pattern is running, so leaving without starting SOS changes
        // nothing.
        TorchHelper.stopSos(this);
    }
}
