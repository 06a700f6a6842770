/*
 * ContextCompat uses the theme-aware Context.getColor on newer systems and the Resources lookup
 * before that, so callers need no version check.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Values of the app's resources. */
public class ResourceUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
