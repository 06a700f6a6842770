package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;

/** The name the UPDATING notice gives {@link UpgradeStatusEvent}. */
public class UpgradeStatusResult extends UpgradeStatusEvent {

    public UpgradeStatusResult(String devId, ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum status) {
        super(devId, status);
    }
}
