/*
 * Sets a view's tooltip text through the platform call where it exists and through a helper
 * otherwise.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewTooltips {
    /**
     * 为指定View设置提示文字
     */
    public static void setTooltip(View view, CharSequence tooltipText) {
        // Platform tooltips start at API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            TooltipCompatHelper.setTooltipText(view, tooltipText);
        }
    }
}
