/*
 * Runs a strobe on the camera torch. A main-thread Handler switches the torch for each message and
 * posts the opposite message, so messages 1 and 2 alternate, each delayed by flashInterval.
 * onResume starts the cycle with message 1. onPause removes both kinds of message and turns the
 * torch off, so the cycle runs only while the screen is in front. The slider is bounded to
 * MIN_INTERVAL..MAX_INTERVAL and is handed to FlashLightSeekListener, which is given this
 * activity.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.utils.TorchHelper;

import app.light.listeners.FlashLightSeekListener;
import app.light.listeners.NoTitleActivity;
import app.listeners.ClickHandler;

/**
 * The strobe: the torch goes on (message 1) and off (message 2) every {@link #flashInterval} ms
 * while the screen is shown; the slider sets the interval.
 */
public class FlashLightActivity extends NoTitleActivity {

    public static final int CODE = 0;
    public static final int MIN_INTERVAL = 50;
    public static final int MAX_INTERVAL = 1000;

    /**
     * The handler reads this at every toggle, so a change takes effect from the next step. At 300
     * ms, one full on-and-off cycle takes 600 ms.
     */
    public int flashInterval = 300;

    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        boolean on = message.what == 1;
        TorchHelper.setTorch(this, on);
        // Each handled message posts the opposite one, so one message stays in flight until
        // onPause clears it.
        this.handler.sendEmptyMessageDelayed(on ? 2 : 1, flashInterval);
        return true;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        ((TextView) findViewById(R.id.title_tv)).setText("爆闪灯");
        findViewById(R.id.backIv).setOnClickListener(new ClickHandler(this, 3));
        RangeSeekBar seekBar = findViewById(R.id.flash_seek);
        seekBar.setRange(MIN_INTERVAL, MAX_INTERVAL);
        seekBar.setProgress(flashInterval);
        seekBar.setOnRangeChangedListener(new FlashLightSeekListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both kinds are removed because either may be pending when the screen leaves. The torch
        // is then forced off in case message 1 was the last one handled.
        handler.removeMessages(1);
        handler.removeMessages(2);
        TorchHelper.setTorch(this, false);
    }
}
