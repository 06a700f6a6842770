package unnamed;

import android.content.Context;

/**
 * The screen's size in pixels, and dp in pixels.
 */
public final class ScreenUtils2 {

    private ScreenUtils2() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /** dp in pixels, under the name the dialogs and the experience page call. */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
