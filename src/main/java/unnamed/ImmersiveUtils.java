package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/** Whether a screen draws under a translucent status bar (so its top needs the bar's height as padding). */
public final class ImmersiveUtils {
    private ImmersiveUtils() {
    }

    public static boolean isImmersive(Context context) {
        return context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
