package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/** Reads a size a page template gives, in pixels: "12dp", "12sp", "12px" or a plain number of dp; an unreadable one is 0. */
public final class SizeParser {
    private SizeParser() {
    }

    public static float parseSize(String value) {
        String text = value.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (text.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else if (text.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        }
        if (text.endsWith("px") || text.endsWith("sp") || text.endsWith("dp")) {
            text = text.substring(0, text.length() - 2).trim();
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(text), Resources.getSystem().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
