package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

/** Reads a colour a page template gives ("#RRGGBB", "#AARRGGBB" or a colour name); none or an unreadable one is transparent. */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parseColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
