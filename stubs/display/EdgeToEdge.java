package display;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Stand-in for androidx.activity's EdgeToEdge (in androidx.activity 1.8+, which this build's
 * AndroidX level can't take): when enabled, the activity's content is laid out behind the system
 * bars.
 */
public class EdgeToEdge {

    public final Activity activity;
    public final Options options = new Options();

    private EdgeToEdge(Activity activity) {
        this.activity = activity;
    }

    public static EdgeToEdge with(Activity activity) {
        return new EdgeToEdge(activity);
    }

    /**
     * Unlike androidx.activity's EdgeToEdge.enable, which also makes the system bars transparent,
     * apply only stops the window fitting them.
     */
    public void apply() {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), !options.enabled);
    }

    public static class Options {
        public boolean enabled;
    }
}
