package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** The screen's size in pixels, and the tip popup's sizes in the screen's pixels. */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the screen is a pad's. */
    public static boolean isTablet(Context context) {
        return PadUtils.isPadDevice();
    }

    /** The height of a tip popup's arrow. */
    public static float arrowSize() {
        return dp(8);
    }

    /** How far a tip popup moves toward its anchor, so that the arrow's point meets it. */
    public static float verticalOffset() {
        return dp(4);
    }

    /** The least gap between a tip popup and the screen's side. */
    public static float horizontalMargin() {
        return dp(16);
    }

    private static float dp(int value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
