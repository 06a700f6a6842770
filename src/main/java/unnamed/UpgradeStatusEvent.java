package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;

/** A device's firmware upgrade status as an MQTT message tells it. */
public class UpgradeStatusEvent {
    public final String devId;
    public final ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum status;

    public UpgradeStatusEvent(String devId, ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum status) {
        this.devId = devId;
        this.status = status;
    }
}
