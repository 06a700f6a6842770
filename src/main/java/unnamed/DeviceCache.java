/*
 * A single shared instance, reached through either getInstance or instance. It reads each answer
 * fresh from the home SDK's data manager and keeps no state of its own.
 */
package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** The devices and homes the home SDK keeps, as the home page reads them. */
public final class DeviceCache {
    private static final DeviceCache INSTANCE = new DeviceCache();

    public static DeviceCache getInstance() {
        return INSTANCE;
    }

    public static DeviceCache instance() {
        return INSTANCE;
    }

    public DeviceBean getDeviceBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    public List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
        // An unknown home gives null rather than an empty list, so callers must check for null.
        return home == null ? null : home.getDeviceList();
    }

    public boolean isHomeAdmin(long homeId) {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
        // An unknown home counts as not administered, so this answers false instead of throwing.
        return home != null && home.isAdmin();
    }
}
