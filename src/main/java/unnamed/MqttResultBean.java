package unnamed;

/** The result of a device's MQTT request: its sequence number, the device and whether it succeeded. */
public class MqttResultBean {
    public final long sequence;
    public final String devId;
    public final boolean success;

    public MqttResultBean(long sequence, String devId, boolean success) {
        this.sequence = sequence;
        this.devId = devId;
        this.success = success;
    }
}
