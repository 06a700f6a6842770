package unnamed;

/** An event a device tells over MQTT: its action and payload. */
public class DeviceMqttEvent {
    public final String devId;
    public final String action;
    public final String payload;

    public DeviceMqttEvent(String devId, String action, String payload) {
        this.devId = devId;
        this.action = action;
        this.payload = payload;
    }
}
