/*
 * Converts dp to pixels, rounding to nearest: 10 dp at a density of 2.75 is 27.5, which gives 28.
 */
package tools;

import android.content.Context;

/**
 * Small view helpers for the picture tools.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
