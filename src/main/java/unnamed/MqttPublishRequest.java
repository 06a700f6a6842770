package unnamed;

/**
 * A message to a device over MQTT: its data, the device's local key, the protocol version (pv) and number,
 * the device, the frame numbers (sequence, origin, the sequence it answers) and the time.
 */
public class MqttPublishRequest {
    private Object data;
    private String localKey;
    private String pv;
    private int protocol;
    private String devId;
    private int sequence;
    private int origin;
    private int replySequence;
    private int timestamp;

    public MqttPublishRequest setData(Object data) {
        this.data = data;
        return this;
    }

    public MqttPublishRequest setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public MqttPublishRequest setPv(String pv) {
        this.pv = pv;
        return this;
    }

    public MqttPublishRequest setProtocol(int protocol) {
        this.protocol = protocol;
        return this;
    }

    public MqttPublishRequest setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public MqttPublishRequest setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public MqttPublishRequest setOrigin(int origin) {
        this.origin = origin;
        return this;
    }

    public MqttPublishRequest setReplySequence(int replySequence) {
        this.replySequence = replySequence;
        return this;
    }

    public MqttPublishRequest setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
