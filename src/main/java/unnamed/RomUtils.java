/*
 * Detects MIUI and EMUI by whether their system properties are set, and Flyme by the build display
 * name.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** Which vendor system the phone runs, told by the system properties and build name each one sets. */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(property("ro.miui.ui.version.name"));
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(property("ro.build.version.emui"));
    }

    public static boolean isFlyme() {
        // The display name is lower-cased first, so "Flyme" and "FLYME" both match.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * SystemProperties is not public API, so it is reached by reflection. Its get(key, "") returns
     * the empty string for an unset property, which the checks above treat as absent.
     */
    private static String property(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            // Any reflection failure reads as an unset property, so the MIUI and EMUI checks then
            // return false.
            return "";
        }
    }
}
