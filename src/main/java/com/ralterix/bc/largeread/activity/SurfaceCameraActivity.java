/*
 * Camera magnifier. Two sliders, each ranging 0..100, pass their changes to listeners given this
 * activity, and CameraHelper shows the back camera in the viewfinder. lastZoomValue and
 * cameraHelper are public so those listeners can reach them.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaygoo.widget.RangeSeekBar;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.utils.CameraHelper;

import app.light.listeners.BrightnessSeekListener;
import app.light.listeners.ZoomSeekListener;

/**
 * The camera magnifier: the back camera's picture with a zoom slider and a screen-brightness slider.
 */
public class SurfaceCameraActivity extends AppCompatActivity {

    /** The zoom slider's last value; each change steps the zoom in its direction. */
    public float lastZoomValue;
    public final CameraHelper cameraHelper = new CameraHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surface_camera);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RangeSeekBar zoomBar = findViewById(R.id.zoom_seek_bar);
        zoomBar.setRange(0, 100);
        zoomBar.setOnRangeChangedListener(new ZoomSeekListener(this));
        RangeSeekBar brightnessBar = findViewById(R.id.brightness_seek_bar);
        brightnessBar.setRange(0, 100);
        brightnessBar.setOnRangeChangedListener(new BrightnessSeekListener(this));
        // The camera binds asynchronously. Until it is ready, CameraHelper ignores zoom requests.
        cameraHelper.open(this, findViewById(R.id.viewFinder));
    }
}
