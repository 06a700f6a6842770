package unnamed;

/**
 * A device's data points (a JSON object by dp id) as its Wi-Fi channel reported them, told on the SDK's event bus.
 */
public class WifiDpsEventModel {
    private final String devId;
    private final String dps;

    public WifiDpsEventModel(String devId, String dps) {
        this.devId = devId;
        this.dps = dps;
    }

    public String getDevId() {
        return devId;
    }

    public String getDps() {
        return dps;
    }
}
