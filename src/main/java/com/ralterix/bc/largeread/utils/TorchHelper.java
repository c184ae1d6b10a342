/*
 * Drives the flash through CameraManager's torch mode and remembers the last state it set in
 * torchOn. SOS playback is a single self-rescheduling Runnable on a main-thread Handler that steps
 * through SOS_UNITS. sosStep holds that Runnable so stopSos can cancel it.
 */
package com.ralterix.bc.largeread.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Switches the camera flash as a torch, and flashes it in the SOS pattern.
 */
public final class TorchHelper {

    /** Length of a Morse dot in ms; a dash is three dots. */
    public static final long UNIT_MS = 200L;

    /**
     * SOS (··· ––– ···) as alternating on/off times in dots, starting with "on": one dot off between
     * signals, three between letters, seven before the pattern starts again.
     */
    public static final int[] SOS_UNITS = {
            1, 1, 1, 1, 1, 3,
            3, 1, 3, 1, 3, 3,
            1, 1, 1, 1, 1, 7
    };

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean torchOn;
    private static Runnable sosStep;

    private TorchHelper() {
    }

    public static boolean isOn() {
        return torchOn;
    }

    /** Turns the torch on or off; does nothing on a device without a flash. */
    public static void setTorch(Context context, boolean on) {
        CameraManager manager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera that reports a flash is switched, and the loop returns after
            // it.
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, on);
                    // This is updated only after setTorchMode returns without throwing, so a
                    // failed call keeps the old value.
                    torchOn = on;
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e("TorchHelper", "torch unavailable", e);
        }
    }

    /** Flashes SOS over and over until {@link #stopSos(Context)}; a running pattern starts again. */
    public static void startSos(Context context) {
        // Stopping first cancels a running pattern, so two Runnables never drive the torch at
        // once.
        stopSos(context);
        Context app = context.getApplicationContext();
        sosStep = new Runnable() {
            // Position in SOS_UNITS. Even positions are on-times and odd positions are off-times.
            int index;

            @Override
            public void run() {
                setTorch(app, index % 2 == 0);
                // The delay is the current entry's length. Index 6 is a dash, on for 3 × 200 = 600
                // ms. Index 17 waits 1400 ms before the pattern repeats.
                HANDLER.postDelayed(this, SOS_UNITS[index] * UNIT_MS);
                // The index wraps to 0 after the 18th entry. Because the length is even, the
                // repeat starts with the torch on again.
                index = (index + 1) % SOS_UNITS.length;
            }
        };
        // The first step runs at once, so the torch turns on without delay.
        sosStep.run();
    }

    public static void stopSos(Context context) {
        // Nothing happens when no pattern is running, so this never turns off a torch that was
        // switched on by setTorch alone.
        if (sosStep != null) {
            HANDLER.removeCallbacks(sosStep);
            sosStep = null;
            setTorch(context, false);
        }
    }
}
