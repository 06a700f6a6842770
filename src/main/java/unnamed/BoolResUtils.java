package unnamed;

import com.tuya.smart.api.a;

/** A boolean resource of the app. */
public final class BoolResUtils {
    private BoolResUtils() {
    }

    public static boolean getBoolean(int resId) {
        return a.b().getResources().getBoolean(resId);
    }
}
