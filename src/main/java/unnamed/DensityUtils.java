package unnamed;

import android.content.Context;

/**
 * Converts sizes between density-independent pixels and pixels of the screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The conversions as an object, the name the Kotlin pages reach them by. */
    public static final Converter converter = new Converter();

    public static final class Converter {
        public int dpToPx(Context context, float dp) {
            return dp2px(context, dp);
        }
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
