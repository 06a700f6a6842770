/*
 * Returns the smart elevator call web page link for a building and unit by asking the community
 * service plugin, obtained from ServiceLocator, to build it.
 */
package unnamed;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;

public class SmartCallImpl implements ITuyaCommunitySmartCall {

    public static SmartCallImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        private static final SmartCallImpl INSTANCE = new SmartCallImpl();
    }


    /**
     * 获取智能电梯h5链接
     */
    @Override
    public String getSmartCallElevatorUrl(String buildingId, String unitId) {
        // The empty string is returned when the plugin is not registered or has no service domain
        // instance.
        String url = "";
        ITuyaCommunityServicePlugin plugin = ServiceLocator.getService(ITuyaCommunityServicePlugin.class);
        if (plugin != null && plugin.getServiceDomainInstance() != null) {
            url = plugin.getCommunityH5LinkInstance().getSmartCallElevatorUrl(buildingId, unitId);
        }
        return url;
    }
}
