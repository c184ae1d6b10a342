/*
 * A base screen that holds an optional ResultListener; finishWithResult closes the activity
 * whatever its two flags say.
 */
package app.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A camera-permission screen that reports the user's yes or no and closes.
 */
public class CameraActivityBase extends AppCompatActivity {

    /** Told the user's answer. */
    public ResultListener resultListener;

    public void finishWithResult(boolean granted, boolean permanently) {
        finish();
    }

    /**
     * The user's answer.
     */
    public interface ResultListener {
        void onResult(boolean granted);
    }
}
