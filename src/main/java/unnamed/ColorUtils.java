package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colours of the app's resources. */
public class ColorUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
