package unnamed;

/** A device's MQTT answer: its data as JSON, or the device, its name, the value and the answer's code and message. */
public class DeviceMqttResult {
    public String data;
    public String devId;
    public String devName;
    public String value;
    public int code;
    public String message;

    public DeviceMqttResult(String data) {
        this.data = data;
    }

    public DeviceMqttResult(String devId, String devName, String value, int code, String message) {
        this.devId = devId;
        this.devName = devName;
        this.value = value;
        this.code = code;
        this.message = message;
    }
}
