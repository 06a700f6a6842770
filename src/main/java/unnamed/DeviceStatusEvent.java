package unnamed;

/** A device reported data points (from the cloud or locally): posted on the SDK's event bus. */
public class DeviceStatusEvent {
    public String devId;
    public String dps;
    public boolean cloud;

    public DeviceStatusEvent(String devId, String dps, boolean cloud) {
        this.devId = devId;
        this.dps = dps;
        this.cloud = cloud;
    }

    public String getDevId() {
        return devId;
    }

    public String getDps() {
        return dps;
    }
}
