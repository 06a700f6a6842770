/*
 * Reads the stored front light mode from preferences, falling back to OFF when nothing is stored.
 */
package unnamed;

import com.tuya.smart.android.base.utils.PreferencesUtil;

/**
 * Front light mode stored in the preferences.
 */
public enum FrontLightMode {

    ON,

    AUTO,

    /**
     * Default.
     */
    OFF;

    private static FrontLightMode fromName(String name) {
        // Null maps to OFF; any other string that is not exactly ON, AUTO or OFF makes valueOf
        // throw IllegalArgumentException.
        return name == null ? OFF : FrontLightMode.valueOf(name);
    }

    public static FrontLightMode readPref() {
        return fromName(
                PreferencesUtil.getString("preferences_front_light_mode", OFF.toString()));
    }
}
