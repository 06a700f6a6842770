/*
 * Holds process-wide static SDK settings: init stores the context, application, brand and debug
 * flag, and the getters read them back. getRegion reads the context stored by init, so init must
 * run before it. getApplication instead falls back lazily to AppContextProvider when init has not
 * stored an application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

public class SdkConfig {

    public static boolean debugMode = false;
    private static Context appContext;
    private static Application application;
    private static String brand = "tuya";

    private static boolean initialized = false;

    /**
     * The method is synchronized so that concurrent first callers perform the lazy lookup under
     * one lock. An application already set by init is returned without any lookup.
     */
    public static synchronized Application getApplication() {
        if (application == null) {
            application = AppContextProvider.getApplication();
        }
        return application;
    }

    // Reads the "region" meta-data from the manifest; falls back to FULL.
    public static Region getRegion() {
        Region result = Region.FULL;
        String region = "";
        try {
            ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(appContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle == null) {
                return result;
            }
            region = bundle.getString("region");
            if (TextUtils.isEmpty(region)) {
                return result;
            }
            // Both sides are lower-cased with the same fixed locale, so the match ignores case;
            // for example, meta-data "Ab" matches a Region whose value is "aB".
            region = region.toLowerCase(Locale.CHINA);
            for (Region r : Region.values()) {
                if (r.getValue().toLowerCase(Locale.CHINA).equals(region)) {
                    return r;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to FULL, the same result as absent
            // meta-data, an empty value or no matching Region.
            e.printStackTrace();
        }
        return result;
    }


    public static void init(Context context, String brand, boolean debugMode) {
        SdkConfig.debugMode = debugMode;
        SdkConfig.appContext = context;
        // The cast requires the context's application context to be an Application instance.
        SdkConfig.application = (Application) context.getApplicationContext();
        SdkConfig.brand = brand;
    }

    public static boolean isChineseLocale() {
        // The country is checked before the language, and either an upper-cased country of "ZH" or
        // a language of "zh" returns true.
        String countryCode = Locale.getDefault().getCountry().toUpperCase();
        if (!TextUtils.isEmpty(countryCode) && countryCode.equals("ZH")) {
            return true;
        }
        String languageCode = Locale.getDefault().getLanguage();
        return languageCode.equals("zh");
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
