package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** A view's tooltip before API 26, through appcompat's TooltipCompat. */
public class TooltipCompatHelper {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        TooltipCompat.setTooltipText(view, tooltipText);
    }
}
