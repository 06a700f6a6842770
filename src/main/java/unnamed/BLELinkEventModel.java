package unnamed;

/**
 * A device's BLE link came up or went down, told on the SDK's event bus.
 */
public class BLELinkEventModel {
    private final String devId;
    private final boolean online;

    public BLELinkEventModel(String devId, boolean online) {
        this.devId = devId;
        this.online = online;
    }

    public String getDevId() {
        return devId;
    }

    public boolean isOnline() {
        return online;
    }
}
