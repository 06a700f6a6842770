package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Tells whether a screen is immersive: its content is laid out under the status bar, as
 * StatusBarUtils.setTransparentStatusBar makes it.
 */
public class ImmersiveModeChecker {
    public static boolean isEnabled(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        int flags = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
        return (flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}
