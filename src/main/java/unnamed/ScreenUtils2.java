package unnamed;

import android.content.Context;

/**
 * Sizes of the phone's screen.
 */
public class ScreenUtils2 {

    /** The screen's width in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
