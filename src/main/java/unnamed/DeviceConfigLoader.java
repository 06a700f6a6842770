package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.List;

/**
 * Makes devices known to the device cache: the current house's devices (its own and those shared to it) are loaded
 * again from the cloud; the devices asked for must be among them.
 */
public class DeviceConfigLoader {
    public void loadDevices(final List<String> deviceIds, final ITuyaCommunityCallback callback) {
        AbsFamilyService familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());
        if (familyService == null || familyService.getCurrentHomeId() == 0) {
            callback.onFailure("HOME_NOT_EXIST", "No house");
            return;
        }
        TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                for (String deviceId : deviceIds) {
                    if (TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId) == null) {
                        callback.onFailure("DEVICE_NOT_EXIST", "No device " + deviceId);
                        return;
                    }
                }
                callback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }
}
