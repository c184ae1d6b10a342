package tools;

import android.app.Activity;
import android.content.Context;

import app.util.ProgressHelper;

/**
 * Small view helpers for the picture tools.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void showLoading(Activity activity) {
        ProgressHelper.show(activity);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
