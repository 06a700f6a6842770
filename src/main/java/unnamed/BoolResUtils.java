package unnamed;

import com.tuya.smart.api.MicroContext;

/** A boolean resource of the app. */
public final class BoolResUtils {
    private BoolResUtils() {
    }

    public static boolean getBoolean(int resId) {
        return MicroContext.getApplication().getResources().getBoolean(resId);
    }
}
