package unnamed;

import android.content.Context;

/** Converts the dp sizes of the dynamic cards' styles to pixels of the screen. */
public class DimenConverter {
    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
