package unnamed;

/** A device's answer to a Wi-Fi signal query, as its MQTT message gives it. */
public class DeviceMqttListener {
    private String devId;
    private String signal;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }
}
