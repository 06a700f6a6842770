package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource colours for the screens.
 */
public class ColorUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
