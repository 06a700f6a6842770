package unnamed;

import android.content.Context;

/**
 * Converts sizes in dp to pixels of the screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
