package unnamed;

/** A device's data points as an MQTT message reports them, with the message's code and payload. */
public class MqttDpResult {
    public final String devId;
    public final Integer code;
    public final String dps;
    public final String payload;

    public MqttDpResult(String devId, Integer code, String dps, String payload) {
        this.devId = devId;
        this.code = code;
        this.dps = dps;
        this.payload = payload;
    }
}
