package unnamed;

/** A device's information changed: posted on the SDK's event bus. */
public class DeviceIdEvent {
    public String devId;
    public String subDevId;

    public DeviceIdEvent(String devId, String subDevId) {
        this.devId = devId;
        this.subDevId = subDevId;
    }

    public String getDevId() {
        return devId;
    }
}
