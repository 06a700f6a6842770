/*
 * Reads the status and navigation bar sizes from the platform's dimension resources, works out
 * from the display whether a navigation bar takes space, and from API 28 on reads the top cutout
 * inset; all values are fixed at construction, so a rotation needs a new instance.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** The sizes of an activity's system bars, read from the platform's dimensions and the display. */
public class BarMetrics {
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;
    private final boolean hasNavigationBar;
    private final boolean navigationAtBottom;
    private final int cutoutInset;

    public BarMetrics(Activity activity) {
        Resources res = activity.getResources();
        boolean portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        statusBarHeight = dimension(res, "status_bar_height");
        navigationBarHeight = dimension(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        navigationBarWidth = dimension(res, "navigation_bar_width");
        // The bar counts as at the bottom in portrait or on screens at least 600dp wide at their
        // narrowest; a phone in landscape with a 411dp smallest width gives false.
        navigationAtBottom = res.getConfiguration().smallestScreenWidthDp >= 600 || portrait;

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // Real metrics include the system decorations and plain metrics leave them out, so any gap
        // in width or height means a navigation bar; 1080x2340 real against 1080x2214 usable gives
        // a gap of 126 and true.
        hasNavigationBar = real.widthPixels - usable.widthPixels > 0 || real.heightPixels - usable.heightPixels > 0;

        int inset = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decor = activity.getWindow().getDecorView();
            // Root insets are null until the decor view is attached, so a screen measured too
            // early reports no cutout and an inset of zero.
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                inset = cutout.getSafeInsetTop();
            }
        }
        cutoutInset = inset;
    }

    private static int dimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // A dimension the platform lacks gives id 0, read as zero pixels.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    public boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    public boolean isNavigationAtBottom() {
        return navigationAtBottom;
    }

    public int getCutoutInset() {
        return cutoutInset;
    }
}
