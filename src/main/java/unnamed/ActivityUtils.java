package unnamed;

import android.app.Activity;
import android.content.Context;

/** The activity a context belongs to. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The activity, unwrapping context wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        return DeviceLogger.findActivity(context);
    }
}
