package unnamed;

import java.util.List;

/** The items of a device's MQTT protocol message. */
public class DeviceMqttProtocolResult {
    public final String devId;
    public final List items;

    public DeviceMqttProtocolResult(String devId, List items) {
        this.devId = devId;
        this.items = items;
    }
}
