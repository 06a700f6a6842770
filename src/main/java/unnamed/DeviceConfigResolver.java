/*
 * Reads one per-product configuration value for a device: the device is looked up by id, its
 * product id is mapped to a product reference through the device plugin's list manager, and the
 * key is read from that product's config metadata map. Any step can come up empty: no device, no
 * plugin or manager, no product reference, no map, a missing key, or an exception while reading.
 * Each of these ends in an empty string rather than null or a thrown exception.
 */
package unnamed;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class DeviceConfigResolver {

    /**
     * Get product customized param.
     * @param deviceId deviceId.
     * @param key constant param key.
     * @return param value.
     */
    public static String getProductAbility(String deviceId, String key) {
        // The product id that the next lookup needs comes from this cached device record.
        DeviceBean deviceBean = BusinessInjectManager.getInstance().getDeviceDataSource().getDeviceBean(deviceId);
        // An unknown device returns the same empty string as a missing key, so callers cannot tell
        // the two cases apart.
        if (deviceBean == null) {
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            return "";
        }
        // This stays null unless both the plugin service and its device list manager are present;
        // if either is null, the next check returns the empty string.
        ProductRefBean productRefBean = null;
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            ITuyaDeviceListManager instance = plugin.getTuyaSmartDeviceInstance();
            if (instance != null) {
                // The lookup uses only the device's product id, so devices that report the same
                // product id read from the same product reference.
                productRefBean = instance.getProductRefBean(deviceBean.getProductId());
            }
        }

        if (productRefBean == null) {
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tickWith(0);
            Ticker.tickWith(0);
            Ticker.tick();
            Ticker.tickWith(0);
            return "";
        }

        // The map may be null; the containsKey check below treats a null map like a missing key.
        Map<String, Object> configMeta = productRefBean.getConfigMetas();
        // Leaving this labelled block, either by falling through or through the break in the
        // catch, lands on the final empty-string return; only a successful read returns from
        // inside it.
        lookup: {
            if (configMeta != null && configMeta.containsKey(key)) {
                String message = "product ability cache: pid = " + productRefBean.getProductId() + ", configMeta = " + configMeta;
                String value;
                try {
                    // String.valueOf on an Object turns a key that is present with a null value
                    // into the text "null", not an empty string; other values come back in their
                    // toString form, e.g. Boolean.TRUE becomes "true".
                    value = String.valueOf(configMeta.get(key));
                } catch (Exception e) {
                    // A failing read is printed to standard error and then handled like a missing
                    // key.
                    e.printStackTrace();
                    break lookup;
                }
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tick();
                Ticker.tickWith(0);
                Ticker.tick();
                Ticker.tickWith(0);
                return value;
            }
        }

        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tickWith(0);
        Ticker.tick();
        Ticker.tickWith(0);
        // This is reached when the map is null, the key is absent, or reading the value threw.
        return "";
    }
}
