/*
 * Runnable that opens the main tools screen and then finishes the splash screen.
 */
package app.listeners;

import android.content.Intent;

import com.ralterix.bc.SplashActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

public class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ToolsMainActivity.class);
        activity.startActivity(intent);
        // Finishing after the start call removes the splash screen from the back stack, so Back
        // does not return to it.
        activity.finish();
    }
}
