package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Stand-in: ImmersionBar's status/navigation bar set-up under the names the code calls
 * ({@code apply} = init); hands on to ImmersionBar.
 */
public final class StatusBarConfig {

    private final ImmersionBar bar;

    private StatusBarConfig(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(ImmersionBar.with(activity));
    }

    public StatusBarConfig statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public StatusBarConfig statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBarConfig navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public StatusBarConfig fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public void apply() {
        bar.init();
    }
}
