/*
 * Answers two boolean feature questions by asking PackageConfig for a named key and falling back
 * to a boolean from the app's Android resources, looked up by an id in FeatureIdHolder.
 * isSmartHealthSpaceEnabled repeats that lookup on every call. isSupportSmart does it once and
 * keeps the answer in two static fields for the life of the class. Both methods reach the
 * resources through MicroContext.getApplication(), so the application must be available before
 * either is called.
 */
package com.tuya.smart.intelligence.api;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.tuyapackconfig.PackageConfig;
import unnamed.Tracer;

public class FeatureFlags {
    /**
     * Cached answer of isSupportSmart; it only has meaning once supportSmartChecked is true.
     */
    private static boolean supportSmart;
    /**
     * Set only after supportSmart has been stored, so if the lookup throws, this stays false and
     * the next call tries again.
     */
    private static boolean supportSmartChecked;

    static {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        // Both assignments repeat the JVM's default of false for static booleans, so the first
        // isSupportSmart call always performs the lookup.
        supportSmart = false;
        supportSmartChecked = false;
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
    }

    /**
     * Public no-op constructor; every field and method is static, so an instance carries no state.
     */
    public FeatureFlags() {
    }

    /**
     * No caching here: the value is read again on each call, so a changed PackageConfig value
     * shows up on the next call.
     */
    public static boolean isSmartHealthSpaceEnabled() {
        // Java evaluates the default argument first, so the resource boolean is read, and must
        // exist, even when PackageConfig has the key; an id missing from the resources makes
        // getBoolean throw Resources.NotFoundException before PackageConfig is asked.
        boolean enabled = PackageConfig.getBoolean("is_smart_health_space_enable", MicroContext.getApplication().getResources().getBoolean(FeatureIdHolder.is_smart_health_space_enable));
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        // enabled is fixed by the first statement, so the calls in between cannot change what is
        // returned.
        return enabled;
    }

    /**
     * Unlike isSmartHealthSpaceEnabled, this does not see later changes to the is_support_smart
     * key after the first successful call, because the cached value is returned instead.
     */
    public static boolean isSupportSmart() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // Read once and cache the result
        if(!supportSmartChecked) {
            // The default-first evaluation is the same as in isSmartHealthSpaceEnabled: the
            // resource lookup runs on the first call even if PackageConfig holds the key.
            supportSmart = PackageConfig.getBoolean("is_support_smart", MicroContext.getApplication().getResources().getBoolean(FeatureIdHolder.is_support_smart));
            supportSmartChecked = true;
        }

        return supportSmart;
    }
}
