package unnamed;

/** The raw bytes of a device's protocol message. */
public class DeviceProtocolResult {
    public final String devId;
    public final byte[] data;

    public DeviceProtocolResult(String devId, byte[] data) {
        this.devId = devId;
        this.data = data;
    }
}
