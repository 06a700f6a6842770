/*
 * Factory facade that creates device, OTA and gateway controller objects by passing each call
 * straight to TuyaHomeSdk's static factories, through a holder-based singleton; nothing is cached
 * here, so each call returns whatever the SDK builds.
 */
package unnamed;

import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;

public class CommunityDevice implements ITuyaCommunityDevice {

    private static class InstanceHolder {
        private static final CommunityDevice INSTANCE = new CommunityDevice();
    }

    public static CommunityDevice getInstance() {
        return CommunityDevice.InstanceHolder.INSTANCE;
    }

    @Override
    public ITuyaDevice newDeviceInstance(String devId) {
        return TuyaHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public ITuyaOta newOTAInstance(String devId) {
        return TuyaHomeSdk.newOTAInstance(devId);
    }

    @Override
    public ITuyaOta newOTAInstance(String pv, String devId, String ptvs) {
        // Arguments reach the SDK in the order received; pv and ptvs are not checked here.
        return TuyaHomeSdk.newOTAInstance(pv, devId, ptvs);
    }

    @Override
    public ITuyaGateway newGatewayInstance(String gwDevId) {
        return TuyaHomeSdk.newGatewayInstance(gwDevId);
    }
}
