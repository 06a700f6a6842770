package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;

/** The devices the SDK keeps, the home SDK's data. */
public final class DeviceDataHolder {
    private DeviceDataHolder() {
    }

    public static ITuyaHomeDataManager getDataInstance() {
        return TuyaHomeSdk.getDataInstance();
    }
}
