package unnamed;

/**
 * A gateway reported data points of one of its sub-devices: the gateway's id, the data points (a JSON object by dp id)
 * and the sub-device's id. Posted on the SDK's event bus, and the device MQTT message of the same report.
 */
public class ZigbeeSubDevDpEvent {
    private final String gwId;
    private final String dps;
    private final String subDevId;

    public ZigbeeSubDevDpEvent(String gwId, String dps, String subDevId) {
        this.gwId = gwId;
        this.dps = dps;
        this.subDevId = subDevId;
    }

    public String getGwId() {
        return gwId;
    }

    public String getDps() {
        return dps;
    }

    public String getSubDevId() {
        return subDevId;
    }
}
