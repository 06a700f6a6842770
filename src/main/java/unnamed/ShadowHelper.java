/*
 * Replaces a view's background with a rounded fill and lifts the view by an elevation.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a card its rounded background and a shadow below it. */
public class ShadowHelper {
    public static void setShadow(View view, int backgroundColor, int cornerRadius, int shadowColor, int shadowRadius,
                                 int offsetX, int offsetY) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
        // The elevation is the shadow radius plus the downward offset, in pixels: radius 8 and
        // offset 4 give 12.
        view.setElevation(shadowRadius + offsetY);
    }
}
