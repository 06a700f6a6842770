/*
 * Read-only lookup facade that forwards device, group and product-schema queries unchanged to the
 * home SDK's shared data instance, so any caching or absence handling belongs to the SDK; a
 * holder-built singleton serves all callers.
 */
package unnamed;

import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Map;

public class CommunityDataManager implements ITuyaCommunityDataManager {
    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, exactly once, under
     * the class-initialization lock and with no explicit locking.
     */
    private static class InstanceHolder {
        private static final CommunityDataManager INSTANCE = new CommunityDataManager();
    }

    public static CommunityDataManager getInstance() {
        return CommunityDataManager.InstanceHolder.INSTANCE;
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    @Override
    public Map<String, SchemaBean> getSchema(String productId) {
        return TuyaHomeSdk.getDataInstance().getSchema(productId);
    }
}
