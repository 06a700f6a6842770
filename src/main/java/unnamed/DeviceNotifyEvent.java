package unnamed;

/** A command a device was sent (type 1), with its data: posted on the SDK's event bus. */
public class DeviceNotifyEvent {
    public int type;
    public String devId;
    public String data;

    public void setType(int type) {
        this.type = type;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setData(String data) {
        this.data = data;
    }
}
