// Stand-in for cn.trinea.android.common.util.ScreenUtils (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.util;

import android.content.Context;

/**
 * Unit conversion by the screen density.
 */
public class ScreenUtils {

    private ScreenUtils() {
        throw new AssertionError();
    }

    /** Density-independent pixels to pixels (for example 10 dp is 30 px at density 3). */
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return -1;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
