/*
 * Reads OEM configuration values through a TangramApiService that is looked up lazily, and falls
 * back to the caller's default when no service is registered.
 */
package unnamed;

import com.tuya.smart.tuyatangramapi.TangramApiService;

import java.util.concurrent.atomic.AtomicReference;

public final class OemConfigUtil {
    /**
     * compareAndSet(null, ...) keeps the first service stored if two threads look it up at once. A
     * failed lookup stores nothing, so the next call tries again.
     */
    private static AtomicReference<TangramApiService> serviceRef = new AtomicReference<>();

    public static TangramApiService getService() {
        if (serviceRef.get() == null) {
            TangramApiService service = (TangramApiService) AppContextProvider.getServiceManager().findServiceByName(TangramApiService.class.getName());
            if (service != null) {
                serviceRef.compareAndSet(null, service);
            }
        }
        return serviceRef.get();
    }

    public static boolean getOemBoolean(String defaultConfigKey, boolean defaultValue) {
        TangramApiService service = getService();
        // Values are read under the "oem:config" path; when a service is present, the default is
        // passed on to it.
        return service != null ? service.path("oem:config").valueBoolean(defaultConfigKey, defaultValue) : defaultValue;
    }

    public static String getOemString(String defaultConfigKey, String defaultValue) {
        TangramApiService service = getService();
        return service != null ? service.path("oem:config").valueString(defaultConfigKey, defaultValue) : defaultValue;
    }
}
